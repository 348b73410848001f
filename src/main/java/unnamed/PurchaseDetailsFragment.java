/*
 * Fills a purchase screen with order, coupon, bonus and payment method state. K looks up every
 * view and wires the two lists and the bonus switch to a PurchaseCreationViewModel. It also sets
 * click listeners, builds the legal and retry links and then starts collecting two of that view
 * model's flows; B undoes this. bindOrder fills the price block, then calls updateSections for
 * coupons and bonuses, bindPaymentMethods and updateActionButtons. applyVisibility and
 * updateEmptyState switch screen-level pieces such as the loader, retry text and empty message.
 * Views are toggled with the standard visibility values 0 (VISIBLE), 4 (INVISIBLE) and 8 (GONE).
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import ru.rustore.sdk.pay.internal.presentation.ui.view.SdkPaySwitchView;

/**
 * Keeps no model state of its own beyond the view model holder, the adapters and the two job
 * handles. Each bind or update call writes the state it is given straight into the views.
 */
public final class PurchaseDetailsFragment extends androidx.fragment.app.b {
    /**
     * Each use calls getValue() and casts to PurchaseCreationViewModel. Both list adapters, the
     * bonus switch listener and both flow collections in K are built from that value.
     */
    public final HeadersBuilder viewModel = FragmentViewModels.viewModelsOf(this, TypeUtil.toKClass(PurchaseCreationViewModel.class), new DispatchTask(29, new FragmentCallback(this, 1)), null);
    /**
     * Every view field below is assigned in K from a findViewById lookup, which returns null when
     * the id is absent. Outside K's two list setups, each write checks the field for null first.
     */
    public ImageView statusIcon;
    public TextView statusTitle;
    public View headerDivider;
    public View loadingView;
    public LinearLayout contentContainer;
    public ImageView iconView;
    public TextView titleText;
    public TextView subtitleText;
    public View sectionView;
    public TextView amountText;
    public TextView strikeText;
    public TextView sumLabelText;
    public TextView productNameText;
    public ImageView productImage;
    public View priceBlock;
    public View discountRow;
    public View bonusRow;
    public TextView discountText;
    public TextView bonusText;
    public TextView totalText;
    public View footerView;
    public View couponView;
    public View paymentSection;
    public TextView itemCountLabel;
    public TextView itemCountText;
    public View actionView;
    public TextView cashbackText;
    public View cashbackRow;
    public View listDivider;
    public RecyclerView couponList;
    /**
     * Coupon and payment method adapters; B sets both to null, after which updateSections and
     * bindPaymentMethods skip their list updates.
     */
    public ItemAdapter couponAdapter;
    public ItemAdapter paymentAdapter;
    public TextView couponListFooter;
    public View methodsSection;
    public View primaryHint;
    public View secondaryHint;
    public TextView firstLineText;
    public TextView secondLineText;
    public TextView thirdLineText;
    public SdkPaySwitchView bonusSwitch;
    public View bonusSection;
    public TextView bonusValueText;
    public FrameLayout selectorFrame;
    public RecyclerView paymentMethodList;
    public LinearLayout paymentMethodsContainer;
    public Button submitButton;
    public FrameLayout firstActionFrame;
    public FrameLayout secondActionFrame;
    public FrameLayout thirdActionFrame;
    public TextView firstActionText;
    public TextView secondActionText;
    public TextView thirdActionText;
    public TextView retryText;
    public TextView emptyText;
    public TextView legalText;
    public View feeSection;
    public View feeRow;
    public TextView feeText;
    public TextView feeValueText;
    public View taxSection;
    public TextView taxText;
    public TextView taxValueText;
    public View totalSection;
    public TextView totalLabelText;
    public TextView totalValueText;
    public View promoRow;
    public TextView promoText;
    public View promoContainer;
    public TextView promoValueText;
    public LinearLayout footerContainer;
    public TextView footerText;
    public ImageView footerIcon;
    public ImageView footerArrow;
    /**
     * Handles of the two collections launched at the end of K and cancelled in B. couponsJob
     * collects the view model's stateFlow and bonusesJob collects its eventFlow.
     */
    public JobHandle couponsJob;
    public JobHandle bonusesJob;

    public PurchaseDetailsFragment() {
        super(2131558640);
    }

    /**
     * Upper-cases only the first UTF-16 char with Locale.ROOT, so the result does not depend on
     * the device locale. For example, "card" gives "Card", and an empty string is returned as is.
     * A null argument throws NullPointerException at length().
     */
    public static String capitalize(String text) {
        if (text.length() > 0) {
            String first = String.valueOf(text.charAt(0)).toUpperCase(Locale.ROOT);
            text = first + text.substring(1);
        }
        return text;
    }

    /**
     * Tears down what K set up. The bonus switch stops forwarding changes, both adapters are
     * released, and both collection jobs are cancelled so no further flow values reach the views;
     * the field C is then set to true. Each step is null-guarded, so calling it when K never ran
     * does nothing to the views.
     */
    @Override
    public final void B() {
        SdkPaySwitchView bonusSwitch = this.bonusSwitch;
        if (bonusSwitch != null) {
            bonusSwitch.listener = null;
        }
        this.couponAdapter = null;
        this.paymentAdapter = null;
        JobHandle couponsJob = this.couponsJob;
        if (couponsJob != null) {
            couponsJob.cancel();
        }
        JobHandle bonusesJob = this.bonusesJob;
        if (bonusesJob != null) {
            bonusesJob.cancel();
        }
        this.C = true;
    }

    /**
     * Setup against the given root view: it assigns every view field, installs both list adapters
     * with spacing, sets click listeners and the switch callback, and builds the legal and retry
     * links. Only at the very end does it start the two flow collections, so every field and
     * adapter is already assigned before the first value is handled.
     */
    @Override
    public final void K(View view, Bundle savedInstanceState) {
        this.statusIcon = (ImageView) view.findViewById(2131362603);
        this.statusTitle = (TextView) view.findViewById(2131362634);
        this.headerDivider = view.findViewById(2131362635);
        this.loadingView = view.findViewById(2131362583);
        this.contentContainer = (LinearLayout) view.findViewById(2131362524);
        this.iconView = (ImageView) view.findViewById(2131362578);
        this.titleText = (TextView) view.findViewById(2131362580);
        this.subtitleText = (TextView) view.findViewById(2131362579);
        this.sectionView = view.findViewById(2131362574);
        this.amountText = (TextView) view.findViewById(2131362572);
        this.strikeText = (TextView) view.findViewById(2131362559);
        this.sumLabelText = (TextView) view.findViewById(2131362596);
        this.productNameText = (TextView) view.findViewById(2131362539);
        this.productImage = (ImageView) view.findViewById(2131362538);
        this.priceBlock = view.findViewById(2131362575);
        this.discountRow = view.findViewById(2131362576);
        this.bonusRow = view.findViewById(2131362573);
        this.discountText = (TextView) view.findViewById(2131362540);
        this.bonusText = (TextView) view.findViewById(2131362509);
        this.totalText = (TextView) view.findViewById(2131362638);
        this.footerView = view.findViewById(2131362602);
        this.couponView = view.findViewById(2131362536);
        this.paymentSection = view.findViewById(2131362525);
        this.itemCountLabel = (TextView) view.findViewById(2131362535);
        this.itemCountText = (TextView) view.findViewById(2131362537);
        this.actionView = view.findViewById(2131362619);
        this.cashbackText = (TextView) view.findViewById(2131362618);
        this.cashbackRow = view.findViewById(2131362640);
        this.listDivider = view.findViewById(2131362558);
        // The coupon recycler is used without a null check, so the layout must contain this id or
        // K throws NullPointerException.
        RecyclerView couponRecycler = (RecyclerView) view.findViewById(2131362533);
        // Coupon rows call the view model's changeCouponStatus with the tapped coupon model, as
        // the descriptor string records.
        this.couponAdapter = new ItemAdapter(new PaymentActionFunction(1, (PurchaseCreationViewModel) this.viewModel.getValue(), PurchaseCreationViewModel.class, "changeCouponStatus", "changeCouponStatus(Lru/rustore/sdk/pay/internal/presentation/model/CouponUiModel;)V", 0, 0, 10));
        couponRecycler.i0(this.couponAdapter);
        // The payment list below uses the same three spacing dimensions; the first and third come
        // from one resource.
        couponRecycler.i(new SpacingDecoration(couponRecycler.getResources().getDimensionPixelSize(2131166405),
                couponRecycler.getResources().getDimensionPixelSize(2131166409),
                couponRecycler.getResources().getDimensionPixelSize(2131166405)));
        couponRecycler.j0();
        this.couponList = couponRecycler;
        this.couponListFooter = (TextView) view.findViewById(2131362534);
        this.methodsSection = view.findViewById(2131362508);
        this.primaryHint = view.findViewById(2131362513);
        this.secondaryHint = view.findViewById(2131362510);
        this.firstLineText = (TextView) view.findViewById(2131362514);
        this.secondLineText = (TextView) view.findViewById(2131362515);
        this.thirdLineText = (TextView) view.findViewById(2131362511);
        this.bonusSwitch = (SdkPaySwitchView) view.findViewById(2131362512);
        this.bonusSection = view.findViewById(2131362507);
        this.bonusValueText = (TextView) view.findViewById(2131362506);
        this.selectorFrame = (FrameLayout) view.findViewById(2131362502);
        this.submitButton = (Button) view.findViewById(2131362595);
        this.firstActionFrame = (FrameLayout) view.findViewById(2131362615);
        this.secondActionFrame = (FrameLayout) view.findViewById(2131362607);
        this.thirdActionFrame = (FrameLayout) view.findViewById(2131362550);
        // Each action label is looked up inside its own frame, so a missing frame leaves the
        // matching label null and bindOrder skips it.
        View firstFrame = this.firstActionFrame;
        this.firstActionText = firstFrame != null ? (TextView) firstFrame.findViewById(2131362616) : null;
        View secondFrame = this.secondActionFrame;
        this.secondActionText = secondFrame != null ? (TextView) secondFrame.findViewById(2131362608) : null;
        View thirdFrame = this.thirdActionFrame;
        this.thirdActionText = thirdFrame != null ? (TextView) thirdFrame.findViewById(2131362551) : null;
        this.paymentMethodsContainer = (LinearLayout) view.findViewById(2131362562);
        RecyclerView paymentRecycler = (RecyclerView) view.findViewById(2131362563);
        // Payment rows call setActivePaymentMethod with the chosen PaymentMethod; like the coupon
        // recycler, this one is used unchecked.
        this.paymentAdapter = new ItemAdapter(new PaymentActionFunction(1, (PurchaseCreationViewModel) this.viewModel.getValue(), PurchaseCreationViewModel.class, "setActivePaymentMethod", "setActivePaymentMethod(Lru/rustore/sdk/pay/internal/payment/method/domain/PaymentMethod;)V", 0, 0, 12));
        paymentRecycler.i0(this.paymentAdapter);
        paymentRecycler.i(new SpacingDecoration(paymentRecycler.getResources().getDimensionPixelSize(2131166405),
                paymentRecycler.getResources().getDimensionPixelSize(2131166409),
                paymentRecycler.getResources().getDimensionPixelSize(2131166405)));
        paymentRecycler.j0();
        this.paymentMethodList = paymentRecycler;
        this.retryText = (TextView) view.findViewById(2131362557);
        this.emptyText = (TextView) view.findViewById(2131362548);
        this.legalText = (TextView) view.findViewById(2131362639);
        this.feeSection = view.findViewById(2131362541);
        this.feeRow = view.findViewById(2131362584);
        this.feeText = (TextView) view.findViewById(2131362585);
        this.feeValueText = (TextView) view.findViewById(2131362586);
        this.taxSection = view.findViewById(2131362625);
        this.taxText = (TextView) view.findViewById(2131362626);
        this.taxValueText = (TextView) view.findViewById(2131362627);
        this.totalSection = view.findViewById(2131362622);
        this.totalLabelText = (TextView) view.findViewById(2131362623);
        this.totalValueText = (TextView) view.findViewById(2131362624);
        this.promoRow = view.findViewById(2131362630);
        this.promoText = (TextView) view.findViewById(2131362631);
        // promoValueText is searched only under promoContainer. Footer text, icon and arrow are
        // likewise searched only under footerContainer, so hiding that container hides all three.
        View promo = view.findViewById(2131362628);
        this.promoContainer = promo;
        this.promoValueText = promo != null ? (TextView) promo.findViewById(2131362629) : null;
        LinearLayout footer = (LinearLayout) view.findViewById(2131362642);
        this.footerContainer = footer;
        this.footerText = footer != null ? (TextView) footer.findViewById(2131362644) : null;
        View footerForIcon = this.footerContainer;
        this.footerIcon = footerForIcon != null ? (ImageView) footerForIcon.findViewById(2131362641) : null;
        View footerForArrow = this.footerContainer;
        this.footerArrow = footerForArrow != null ? (ImageView) footerForArrow.findViewById(2131362643) : null;
        // All clickable views share the ButtonClickListener class and differ only by the index 0
        // to 8 given here, one per source view.
        if (this.submitButton != null) {
            this.submitButton.setOnClickListener(new ButtonClickListener(this, 0));
        }
        if (this.firstActionFrame != null) {
            this.firstActionFrame.setOnClickListener(new ButtonClickListener(this, 1));
        }
        if (this.secondActionFrame != null) {
            this.secondActionFrame.setOnClickListener(new ButtonClickListener(this, 2));
        }
        if (this.thirdActionFrame != null) {
            this.thirdActionFrame.setOnClickListener(new ButtonClickListener(this, 3));
        }
        if (this.couponView != null) {
            this.couponView.setOnClickListener(new ButtonClickListener(this, 4));
        }
        if (this.bonusSwitch != null) {
            // The switch gets no click listener: its listener field is set to a function that
            // passes the new boolean to changeBonusesStatus, and B clears it again.
            this.bonusSwitch.listener = new DispatchFunction(1, (PurchaseCreationViewModel) this.viewModel.getValue(), PurchaseCreationViewModel.class, "changeBonusesStatus", "changeBonusesStatus(Z)V", 0, 0, 28);
        }
        if (this.actionView != null) {
            this.actionView.setOnClickListener(new ButtonClickListener(this, 5));
        }
        if (this.sectionView != null) {
            this.sectionView.setOnClickListener(new ButtonClickListener(this, 6));
        }
        if (this.paymentMethodsContainer != null) {
            this.paymentMethodsContainer.setOnClickListener(new ButtonClickListener(this, 7));
        }
        if (this.footerContainer != null) {
            this.footerContainer.setOnClickListener(new ButtonClickListener(this, 8));
        }
        // Builds one spannable from the legal string and marks two substrings of it as links,
        // handled by callbacks 3 and 4. The link color comes from a theme attribute, with a color
        // resource as fallback.
        String legal = m(2131887002);
        Context context = Q();
        int color = context.getColor(ListUtils.resolveAttrColor(context, 2130969823, 2131100864));
        SpannableString legalSpan = new SpannableString(legal);
        String agreementLink = m(2131886956);
        SpanUtils.applyLinkSpan(legalSpan, legal, agreementLink, color, new FragmentCallback(this, 3));
        String privacyLink = m(2131887003);
        SpanUtils.applyLinkSpan(legalSpan, legal, privacyLink, color, new FragmentCallback(this, 4));
        if (this.legalText != null) {
            this.legalText.setText(legalSpan);
        }
        if (this.legalText != null) {
            // LinkMovementMethod lets the clickable spans receive taps; without it the links would
            // be drawn but would not respond.
            this.legalText.setMovementMethod(LinkMovementMethod.getInstance());
        }
        TextView retry = this.retryText;
        // The retry text gets one link, built by SpanUtils.applyTextLink from a message and a link
        // string, handled by callback 2. The link string is the same resource as the first legal
        // link.
        if (retry != null) {
            String retryMessage = m(2131886955);
            String retryLink = m(2131886956);
            SpanUtils.applyTextLink(retry, retryMessage, retryLink, new FragmentCallback(this, 2));
        }
        // Both flows pass through ViewUtils.createDelegate with the io context before each value
        // reaches a ViewStateUpdater: index 2 for stateFlow, index 1 for eventFlow.
        this.couponsJob = ErrorTypeResolver.launchJob(ViewUtils.createDelegate(FlowConverters.toFlow(((PurchaseCreationViewModel) this.viewModel.getValue()).stateFlow), CoroutineContexts.io()), null, new ViewStateUpdater(this, 2), 3);
        this.bonusesJob = ErrorTypeResolver.launchJob(ViewUtils.createDelegate(FlowConverters.toFlow(((PurchaseCreationViewModel) this.viewModel.getValue()).eventFlow), CoroutineContexts.io()), null, new ViewStateUpdater(this, 1), 3);
    }

    /**
     * Maps each period subtype to its own plural resource and passes count twice: once to choose
     * the plural form and once as the format argument. For example, a MonthsPeriod with count 3
     * selects the form for 3 and fills in 3. Any other subtype reaches ZeroArgFunction.fail(), and
     * null is returned only if that call returns.
     */
    public final String formatPeriod(SubscriptionPeriod period) {
        if (period instanceof DaysPeriod) {
            int count = ((DaysPeriod) period).count;
            return ListUtils.getQuantityString(Q(), 2131755010, count, new Object[]{count});
        }
        if (period instanceof MonthsPeriod) {
            int count = ((MonthsPeriod) period).count;
            return ListUtils.getQuantityString(Q(), 2131755011, count, new Object[]{count});
        }
        if (period instanceof YearsPeriod) {
            int count = ((YearsPeriod) period).count;
            return ListUtils.getQuantityString(Q(), 2131755012, count, new Object[]{count});
        }
        ZeroArgFunction.fail();
        return null;
    }

    /**
     * This is the only place bonusSection is made visible. A nonzero value shows the section and
     * writes the value after a plus sign, so 150 becomes "+150". Zero hides the section but leaves
     * its old text. updateSections calls this from every bonus branch except NoBonusState and
     * BonusLoading.
     */
    public final void showBonusValue(int value) {
        View view = this.bonusSection;
        if (value != 0) {
            if (view != null) {
                view.setVisibility(0);
            }
            TextView valueText = this.bonusValueText;
            if (valueText != null) {
                valueText.setText("+" + value);
            }
        } else if (view != null) {
            view.setVisibility(8);
        }
    }

    /**
     * Hides the footer container and its arrow whatever info holds. Text and icon sit inside the
     * container and vanish with it, while their own visibility is left unchanged.
     */
    public final void hideFooter(FooterInfo info) {
        LinearLayout linearLayout = this.footerContainer;
        if (linearLayout != null) {
            linearLayout.setVisibility(8);
        }
        ImageView arrow = this.footerArrow;
        if (arrow == null) return;
        arrow.setVisibility(8);
    }

    /**
     * active picks one theme attribute and fallback color pair for the text and another for the
     * compound drawables, each resolved through ListUtils.resolveAttrColor. The drawables get a
     * single-color ColorStateList, so every drawable state shows the same tint. Active text and
     * icons share the same fallback resource.
     */
    public final void tintText(TextView textView, boolean active) {
        HeaderPair headerPair;
        if (active) {
            headerPair = new HeaderPair(2130969824, 2131100866);
        } else {
            headerPair = new HeaderPair(2130969827, 2131100872);
        }
        int textAttr = ((Number) headerPair.first).intValue();
        int textDefault = ((Number) headerPair.second).intValue();
        textView.setTextColor(Q().getColor(ListUtils.resolveAttrColor(Q(), textAttr, textDefault)));
        HeaderPair headerPair2 = active ? new HeaderPair(2130969794, 2131100866) : new HeaderPair(2130969792, 2131100800);
        int iconAttr = ((Number) headerPair2.first).intValue();
        int iconDefault = ((Number) headerPair2.second).intValue();
        textView.setCompoundDrawableTintList(ColorStateList.valueOf(Q().getColor(ListUtils.resolveAttrColor(Q(), iconAttr, iconDefault))));
    }

    /**
     * Writes the price block first, then delegates coupons and bonuses to updateSections, the list
     * to bindPaymentMethods and the action frames to updateActionButtons. The promo row is hidden
     * on every call, and the sum label always gets the same fixed string.
     */
    public final void bindOrder(OrderInfo order, SectionsState couponsState, BonusState bonusesState, List methods, Provider selected, boolean bonusEnabled, boolean allowEmptyCoupons) {
        String productName = order.productName;
        if (this.promoRow != null) {
            this.promoRow.setVisibility(8);
        }
        if (this.sumLabelText != null) {
            this.sumLabelText.setText(m(2131886957));
        }
        if (this.priceBlock != null) {
            this.priceBlock.setVisibility(order.visible ? 0 : 8);
        }
        if (this.productNameText != null) {
            this.productNameText.setText(productName);
        }
        String discountLabel = order.discountLabel;
        String amount = order.amount;
        String bonusLabel = order.bonusLabel;
        // A discount or bonus label switches to the reduced layout: amountText shows amount and
        // strikeText shows productName struck through. Each of the two rows appears only when its
        // own label is non-null. With neither label, amountText shows productName and the strike
        // line and both rows are hidden.
        if (discountLabel != null || bonusLabel != null) {
            if (this.amountText != null) {
                this.amountText.setText(amount);
            }
            TextView strike = this.strikeText;
            if (strike != null) {
                strike.setVisibility(0);
                // 0x10 is Paint.STRIKE_THRU_TEXT_FLAG. OR-ing keeps the other paint flags, and
                // repeated binds leave the flags unchanged. The else branch never clears the flag;
                // it hides the view instead.
                strike.setPaintFlags(strike.getPaintFlags() | 0x10);
                strike.setText(productName);
            }
            if (this.discountRow != null) {
                this.discountRow.setVisibility(discountLabel != null ? 0 : 8);
            }
            if (this.discountText != null) {
                this.discountText.setText(discountLabel);
            }
            if (this.bonusRow != null) {
                this.bonusRow.setVisibility(bonusLabel != null ? 0 : 8);
            }
            if (this.bonusText != null) {
                this.bonusText.setText(bonusLabel);
            }
        } else {
            if (this.amountText != null) {
                this.amountText.setText(productName);
            }
            if (this.strikeText != null) {
                this.strikeText.setVisibility(8);
            }
            if (this.discountRow != null) {
                this.discountRow.setVisibility(8);
            }
            if (this.bonusRow != null) {
                this.bonusRow.setVisibility(8);
            }
        }
        if (this.totalText != null) {
            this.totalText.setText(amount);
        }
        // Coupon and bonus sections are rebuilt before the payment list and action frames, all
        // from the same arguments of this one call.
        updateSections(couponsState, bonusesState);
        bindPaymentMethods(methods, selected);
        if (this.submitButton != null) {
            // The submit label uses one of two format strings chosen by bonusEnabled, each filled
            // with amount. All three action labels always use the second string.
            this.submitButton.setText(bonusEnabled ? n(2131886968, amount) : n(2131886976, amount));
        }
        if (this.firstActionText != null) {
            this.firstActionText.setText(n(2131886976, amount));
        }
        if (this.secondActionText != null) {
            this.secondActionText.setText(n(2131886976, amount));
        }
        if (this.thirdActionText != null) {
            this.thirdActionText.setText(n(2131886976, amount));
        }
        // allowEmptyCoupons becomes updateActionButtons' selectorVisible flag, which decides
        // whether ProviderTypeA shows the selector frame or the second action frame.
        updateActionButtons(selected, allowEmptyCoupons);
    }

    /**
     * Loads icon into iconView through ImageLoader with a drawable resource id and a size
     * dimension, then sets title and subtitle; each view is skipped when absent.
     */
    public final void bindProduct(String icon, String title, String subtitle) {
        ImageView view = this.iconView;
        if (view != null) {
            ImageLoader.loadImage(view, icon, 2131231246, l().getDimension(2131166367));
        }
        TextView view2 = this.titleText;
        if (view2 != null) {
            view2.setText(title);
        }
        TextView view3 = this.subtitleText;
        if (view3 == null) return;
        view3.setText(subtitle);
    }

    /**
     * The adapter receives the full list even when the recycler is absent. items must hold
     * PaymentMethodItem elements, or the cast in the search throws ClassCastException.
     */
    public final void bindPaymentMethods(List items, Provider selected) {
        ItemAdapter itemAdapter = this.paymentAdapter;
        if (itemAdapter != null) {
            ((ItemsAdapter) itemAdapter.delegate).setItems(items);
        }
        // Index of the selected method, or -1 when it is not in the list
        Iterator iterator = items.iterator();
        // Linear search for the first item whose method equals selected; running off the end sets
        // -1. For example, with methods A, B, C and selected B the index is 1. A selected method
        // not in the list, or an empty list, gives -1.
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            if (ObjectUtils.equals(((PaymentMethodItem) iterator.next()).method, selected)) {
                break;
            }
            index++;
        }
        // -1 is clamped to 0, so an unmatched selection passes the first position to the list's o0
        // call instead of a negative index.
        int position = Math.max(index, 0);
        RecyclerView list = this.paymentMethodList;
        if (list != null) {
            list.o0(position);
        }
    }

    /**
     * The empty state holds when any item's method equals DefaultInstance.instance. The method
     * then hides emptyText and chooses one of three texts for it; actual display happens only in
     * applyVisibility.
     */
    public final void updateEmptyState(List methods, boolean showRetry, boolean allowEmptyCoupons) {
        boolean isEmptyState = false;
        for (Object item : methods) {
            if (ObjectUtils.equals(((PaymentMethodItem) item).method, DefaultInstance.instance)) {
                isEmptyState = true;
                break;
            }
        }
        TextView empty = this.emptyText;
        if (isEmptyState) {
            if (empty != null) {
                // INVISIBLE (4), not VISIBLE: the view keeps its layout space but stays hidden
                // until applyVisibility runs with showEmpty. Outside the empty state it becomes
                // GONE (8).
                empty.setVisibility(4);
            }
        } else if (empty != null) {
            empty.setVisibility(8);
        }
        // allowEmptyCoupons is checked before showRetry. In the empty state, allow=true shows the
        // first message whatever showRetry is. allow=false with showRetry=false shows the second.
        // allow=false with showRetry=true shows a message with a link handled by callback 0.
        // Outside the empty state the text is left unchanged.
        if (isEmptyState && allowEmptyCoupons) {
            if (this.emptyText != null) {
                this.emptyText.setText(m(2131886939));
            }
        } else if (isEmptyState && !showRetry) {
            if (this.emptyText != null) {
                this.emptyText.setText(m(2131886938));
            }
        } else if (isEmptyState && showRetry) {
            TextView text = this.emptyText;
            if (text != null) {
                String message = m(2131886940);
                // The link string is the same resource as the second legal link set up in K.
                String link = m(2131887003);
                SpanUtils.applyTextLink(text, message, link, new FragmentCallback(this, 0));
            }
        }
    }

    /**
     * Chooses frames by the selected provider's type. selectorFrame shows for ProviderTypeD,
     * ProviderTypeE or ProviderTypeF, and for ProviderTypeA.instance only when selectorVisible.
     * The first frame shows for ProviderTypeB.instance or any ProviderTypeC. The second shows for
     * ProviderTypeA.instance when selectorVisible is false, the third for
     * DefaultInstance.instance. So ProviderTypeA with true shows only the selector, and with false
     * only the second frame.
     */
    public final void updateActionButtons(Provider bonusSelected, boolean selectorVisible) {
        boolean isTypeD = bonusSelected instanceof ProviderTypeD;
        // cardLike is 1 for a ProviderTypeD or ProviderTypeE and 0 otherwise; it is only compared
        // with 0 below.
        int cardLike = !isTypeD && !(bonusSelected instanceof ProviderTypeE) ? 0 : 1;
        boolean isTypeA = ObjectUtils.equals(bonusSelected, ProviderTypeA.instance);
        if (this.selectorFrame != null) {
            this.selectorFrame.setVisibility(cardLike == 0 && !(bonusSelected instanceof ProviderTypeF) && (!isTypeA || !selectorVisible) ? 8 : 0);
        }
        if (this.firstActionFrame != null) {
            this.firstActionFrame.setVisibility(!ObjectUtils.equals(bonusSelected, ProviderTypeB.instance) && !(bonusSelected instanceof ProviderTypeC) ? 8 : 0);
        }
        if (this.secondActionFrame != null) {
            this.secondActionFrame.setVisibility(isTypeA && !selectorVisible ? 0 : 8);
        }
        View view = this.thirdActionFrame;
        if (view == null) return;
        view.setVisibility(!ObjectUtils.equals(bonusSelected, DefaultInstance.instance) ? 8 : 0);
    }

    /**
     * Handles coupons first, then bonuses, then the footer, which depends on both. In each part,
     * views a branch does not touch keep whatever an earlier call left.
     */
    public final void updateSections(SectionsState couponsState, BonusState bonusesState) {
        boolean noCoupons = couponsState instanceof EmptyCouponsState;
        if (noCoupons) {
            if (this.couponView != null) {
                this.couponView.setVisibility(8);
            }
        } else if (couponsState instanceof CouponsListState) {
            CouponsListState state = (CouponsListState) couponsState;
            boolean expanded = state.expanded;
            ArrayList items = state.items;
            if (this.couponView != null) {
                this.couponView.setVisibility(0);
            }
            if (this.paymentSection != null) {
                this.paymentSection.setVisibility(0);
            }
            if (this.listDivider != null) {
                this.listDivider.setVisibility(0);
            }
            if (this.actionView != null) {
                this.actionView.setVisibility(8);
            }
            if (this.itemCountText != null) {
                this.itemCountText.setVisibility(0);
            }
            TextView label = this.itemCountLabel;
            if (label != null) {
                label.setVisibility(0);
                label.setText(items.size() > 1 ? Q().getString(2131886922) : Q().getString(2131886929));
            }
            if (this.itemCountText != null) {
                this.itemCountText.setText(String.valueOf(items.size()));
            }
            ItemAdapter adapter = this.couponAdapter;
            if (adapter != null) {
                ((ItemsAdapter) adapter.delegate).setItems(items);
            }
            if (this.couponList != null) {
                // expanded toggles the list and its footer together, in both coupon-list branches.
                this.couponList.setVisibility(expanded ? 0 : 8);
            }
            if (this.couponListFooter != null) {
                this.couponListFooter.setVisibility(expanded ? 0 : 8);
            }
        } else if (couponsState instanceof SelectedCouponState) {
            SelectedCouponState state = (SelectedCouponState) couponsState;
            boolean expanded = state.expanded;
            int segment = state.coupon.segment;
            ArrayList items = state.items;
            if (this.couponView != null) {
                this.couponView.setVisibility(0);
            }
            if (this.paymentSection != null) {
                this.paymentSection.setVisibility(0);
            }
            if (this.listDivider != null) {
                this.listDivider.setVisibility(0);
            }
            if (this.itemCountText != null) {
                this.itemCountText.setVisibility(8);
            }
            if (this.actionView != null) {
                this.actionView.setVisibility(0);
            }
            if (this.cashbackRow != null) {
                this.cashbackRow.setVisibility(0);
            }
            TextView label = this.itemCountLabel;
            if (label != null) {
                label.setVisibility(0);
                label.setText(items.size() > 1 ? Q().getString(2131886925, Integer.valueOf(items.size()))
                        : Q().getString(2131886930));
            }
            TextView cashback = this.cashbackText;
            if (cashback != null) {
                // The coupon nominal is shown after an en dash, and every compound drawable of
                // that text is tinted by segment.
                cashback.setText("\u2013".concat(state.coupon.nominal));
                Context context = Q();
                // Icon tint depends on the coupon segment
                int colorRes;
                // ProtoBuilder.toCode maps the segment to a code: 0 and 4 to 8 share one color,
                // while 1, 2 and 3 each get their own. Any other code calls
                // ZeroArgFunction.fail(). If that returns, updateSections exits at once, skipping
                // the bonus block and the footer.
                switch (ProtoBuilder.toCode(segment)) {
                    case 0:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                        colorRes = ListUtils.resolveAttrColor(context, 2130969801, 2131100819);
                        break;
                    case 1:
                        colorRes = ListUtils.resolveAttrColor(context, 2130969806, 2131100829);
                        break;
                    case 2:
                        colorRes = ListUtils.resolveAttrColor(context, 2130969803, 2131100823);
                        break;
                    case 3:
                        colorRes = ListUtils.resolveAttrColor(context, 2130969799, 2131100815);
                        break;
                    default:
                        ZeroArgFunction.fail();
                        return;
                }
                Drawable[] compoundDrawables = cashback.getCompoundDrawables();
                for (Drawable drawable : compoundDrawables) {
                    if (drawable != null) {
                        // SRC_IN keeps each drawable's alpha shape and replaces its colors with
                        // the resolved one.
                        drawable.setColorFilter(new PorterDuffColorFilter(Q().getColor(colorRes), PorterDuff.Mode.SRC_IN));
                    }
                }
            }
            View action = this.actionView;
            if (action != null) {
                Context context = Q();
                Context attrContext = Q();
                // Background tint depends on the coupon segment
                int colorRes;
                // Same segment mapping as the cashback icon but with the background color
                // attributes; an unmatched code exits the same way.
                switch (ProtoBuilder.toCode(segment)) {
                    case 0:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                        colorRes = ListUtils.resolveAttrColor(attrContext, 2130969802, 2131100821);
                        break;
                    case 1:
                        colorRes = ListUtils.resolveAttrColor(attrContext, 2130969807, 2131100831);
                        break;
                    case 2:
                        colorRes = ListUtils.resolveAttrColor(attrContext, 2130969804, 2131100825);
                        break;
                    case 3:
                        colorRes = ListUtils.resolveAttrColor(attrContext, 2130969800, 2131100817);
                        break;
                    default:
                        ZeroArgFunction.fail();
                        return;
                }
                int color = context.getColor(colorRes);
                Drawable background = action.getBackground();
                if (background != null) {
                    // A view without a background drawable is left untinted.
                    background.setTint(color);
                }
            }
            ItemAdapter adapter = this.couponAdapter;
            if (adapter != null) {
                ((ItemsAdapter) adapter.delegate).setItems(items);
            }
            if (this.couponList != null) {
                this.couponList.setVisibility(expanded ? 0 : 8);
            }
            if (this.couponListFooter != null) {
                this.couponListFooter.setVisibility(expanded ? 0 : 8);
            }
        } else if (couponsState instanceof LoadingState) {
            // Loading only shows loadingView. Hiding it again is left to applyVisibility;
            // BonusLoading below does the same.
            if (this.loadingView != null) {
                this.loadingView.setVisibility(0);
            }
        }
        // Every coupon state except EmptyCouponsState counts as having coupons, LoadingState
        // included; this drives the step hints in each bonus branch that calls setStepVisibility.
        boolean hasCoupons = !noCoupons;
        boolean noBonuses = bonusesState instanceof NoBonusState;
        // NoBonusState hides both bonus views and does not call setStepVisibility, so the hints
        // keep their previous visibility.
        if (noBonuses) {
            if (this.methodsSection != null) {
                this.methodsSection.setVisibility(8);
            }
            if (this.bonusSection != null) {
                this.bonusSection.setVisibility(8);
            }
        } else if (bonusesState instanceof BonusSwitchable) {
            BonusSwitchable state = (BonusSwitchable) bonusesState;
            boolean active = state.active;
            setStepVisibility(hasCoupons);
            if (this.methodsSection != null) {
                this.methodsSection.setVisibility(0);
            }
            if (this.firstLineText != null) {
                this.firstLineText.setVisibility(0);
            }
            if (this.firstLineText != null) {
                this.firstLineText.setText(Q().getString(2131886907, Integer.valueOf(0)));
            }
            if (this.firstLineText != null) {
                tintText(this.firstLineText, active);
            }
            if (this.secondLineText != null) {
                this.secondLineText.setVisibility(8);
            }
            if (this.thirdLineText != null) {
                this.thirdLineText.setVisibility(0);
            }
            if (this.thirdLineText != null) {
                this.thirdLineText.setText(m(2131886903));
            }
            if (this.thirdLineText != null) {
                tintText(this.thirdLineText, active);
            }
            if (this.bonusSwitch != null) {
                this.bonusSwitch.setVisibility(0);
            }
            if (this.bonusSwitch != null) {
                this.bonusSwitch.setChecked(state.checked);
            }
            showBonusValue(state.value);
        } else if (bonusesState instanceof BonusSwitchDisabled) {
            BonusSwitchDisabled state = (BonusSwitchDisabled) bonusesState;
            setStepVisibility(hasCoupons);
            if (this.methodsSection != null) {
                this.methodsSection.setVisibility(0);
            }
            if (this.firstLineText != null) {
                this.firstLineText.setVisibility(8);
            }
            if (this.secondLineText != null) {
                this.secondLineText.setVisibility(8);
            }
            if (this.thirdLineText != null) {
                this.thirdLineText.setVisibility(0);
            }
            if (this.thirdLineText != null) {
                this.thirdLineText.setText(m(2131886900));
            }
            if (this.thirdLineText != null) {
                tintText(this.thirdLineText, state.active);
            }
            if (this.bonusSwitch != null) {
                this.bonusSwitch.setVisibility(0);
            }
            if (this.bonusSwitch != null) {
                this.bonusSwitch.setChecked(state.checked);
            }
            showBonusValue(state.value);
        } else if (bonusesState instanceof BonusSwitchLocked) {
            BonusSwitchLocked state = (BonusSwitchLocked) bonusesState;
            setStepVisibility(hasCoupons);
            if (this.methodsSection != null) {
                this.methodsSection.setVisibility(0);
            }
            if (this.firstLineText != null) {
                this.firstLineText.setVisibility(8);
            }
            if (this.secondLineText != null) {
                this.secondLineText.setVisibility(8);
            }
            if (this.thirdLineText != null) {
                this.thirdLineText.setVisibility(0);
            }
            if (this.thirdLineText != null) {
                this.thirdLineText.setText(m(2131886902));
            }
            if (this.thirdLineText != null) {
                tintText(this.thirdLineText, state.active);
            }
            if (this.bonusSwitch != null) {
                this.bonusSwitch.setVisibility(0);
            }
            if (this.bonusSwitch != null) {
                this.bonusSwitch.setChecked(state.checked);
            }
            showBonusValue(state.value);
        } else if (bonusesState instanceof BonusHidden) {
            BonusHidden state = (BonusHidden) bonusesState;
            setStepVisibility(hasCoupons);
            if (this.methodsSection != null) {
                this.methodsSection.setVisibility(8);
            }
            showBonusValue(state.value);
        } else if (bonusesState instanceof BonusUnavailable) {
            BonusUnavailable state = (BonusUnavailable) bonusesState;
            setStepVisibility(hasCoupons);
            if (this.methodsSection != null) {
                this.methodsSection.setVisibility(0);
            }
            if (this.firstLineText != null) {
                this.firstLineText.setVisibility(8);
            }
            if (this.secondLineText != null) {
                this.secondLineText.setVisibility(8);
            }
            if (this.thirdLineText != null) {
                this.thirdLineText.setVisibility(0);
            }
            if (this.thirdLineText != null) {
                this.thirdLineText.setText(m(2131886908));
            }
            if (this.thirdLineText != null) {
                tintText(this.thirdLineText, false);
            }
            if (this.bonusSwitch != null) {
                this.bonusSwitch.setVisibility(8);
            }
            showBonusValue(state.value);
        } else if (bonusesState instanceof BonusAccumulating) {
            BonusAccumulating state = (BonusAccumulating) bonusesState;
            setStepVisibility(hasCoupons);
            if (this.methodsSection != null) {
                this.methodsSection.setVisibility(0);
            }
            if (this.firstLineText != null) {
                this.firstLineText.setVisibility(0);
            }
            if (this.firstLineText != null) {
                this.firstLineText.setText(Q().getString(2131886907, Integer.valueOf(state.totalCount)));
            }
            if (this.secondLineText != null) {
                this.secondLineText.setVisibility(0);
            }
            if (this.secondLineText != null) {
                this.secondLineText.setText(Q().getString(2131886911, Integer.valueOf(state.availableWithdrawalCount)));
            }
            if (this.thirdLineText != null) {
                this.thirdLineText.setVisibility(8);
            }
            if (this.bonusSwitch != null) {
                this.bonusSwitch.setVisibility(0);
            }
            if (this.bonusSwitch != null) {
                this.bonusSwitch.setChecked(true);
            }
            showBonusValue(state.accumulateAmount);
        } else if (bonusesState instanceof AccumulateEnabled) {
            AccumulateEnabled state = (AccumulateEnabled) bonusesState;
            setStepVisibility(hasCoupons);
            if (this.methodsSection != null) {
                this.methodsSection.setVisibility(0);
            }
            if (this.firstLineText != null) {
                this.firstLineText.setVisibility(0);
            }
            if (this.firstLineText != null) {
                this.firstLineText.setText(Q().getString(2131886907, Integer.valueOf(state.totalCount)));
            }
            if (this.secondLineText != null) {
                this.secondLineText.setVisibility(0);
            }
            if (this.secondLineText != null) {
                this.secondLineText.setText(Q().getString(2131886911, Integer.valueOf(state.availableWithdrawalCount)));
            }
            if (this.thirdLineText != null) {
                this.thirdLineText.setVisibility(8);
            }
            if (this.bonusSwitch != null) {
                this.bonusSwitch.setVisibility(0);
            }
            if (this.bonusSwitch != null) {
                this.bonusSwitch.setChecked(false);
            }
            showBonusValue(state.accumulateAmount);
        } else if (bonusesState instanceof BonusLoading) {
            if (this.loadingView != null) {
                this.loadingView.setVisibility(0);
            }
        }
        // The footer hides only when there are no coupons and the bonus block is absent
        // (NoBonusState or BonusHidden). EmptyCouponsState with BonusHidden hides it;
        // EmptyCouponsState with BonusSwitchable shows it.
        boolean noBonusBlock = noBonuses || bonusesState instanceof BonusHidden;
        View footer = this.footerView;
        if (footer == null) return;
        footer.setVisibility(!noCoupons || !noBonusBlock ? 0 : 8);
    }

    /**
     * Shows or hides both hint views together.
     */
    public final void setStepVisibility(boolean visible) {
        View view = this.primaryHint;
        if (view != null) {
            view.setVisibility(visible ? 0 : 8);
        }
        View view2 = this.secondaryHint;
        if (view2 == null) return;
        view2.setVisibility(visible ? 0 : 8);
    }

    /**
     * On every call, loadingView goes GONE and contentContainer VISIBLE. Then each flag drives one
     * view: statusIcon shows when showPromo is false, statusTitle follows isPending, headerDivider
     * showStatus, retryText isErrorState, legalText showFooterHint and promoContainer showRetry.
     */
    public final void applyVisibility(boolean isPending, boolean isErrorState, boolean showFooterHint, boolean showStatus, boolean showRetry, boolean showPromo, boolean showEmpty) {
        if (this.loadingView != null) {
            this.loadingView.setVisibility(8);
        }
        if (this.contentContainer != null) {
            this.contentContainer.setVisibility(0);
        }
        if (this.statusIcon != null) {
            this.statusIcon.setVisibility(!showPromo ? 0 : 8);
        }
        if (this.statusTitle != null) {
            this.statusTitle.setVisibility(isPending ? 0 : 8);
        }
        if (this.headerDivider != null) {
            this.headerDivider.setVisibility(showStatus ? 0 : 8);
        }
        if (this.retryText != null) {
            this.retryText.setVisibility(isErrorState ? 0 : 8);
        }
        if (this.legalText != null) {
            this.legalText.setVisibility(showFooterHint ? 0 : 8);
        }
        if (this.promoContainer != null) {
            this.promoContainer.setVisibility(showRetry ? 0 : 8);
        }
        // emptyText is made visible only here. With showEmpty false it keeps the INVISIBLE or GONE
        // state set by updateEmptyState.
        if (showEmpty) {
            if (this.emptyText != null) {
                this.emptyText.setVisibility(0);
            }
        }
    }
}
