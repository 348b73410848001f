/*
 * A fragment screen that lists payment methods. The constructor sets up a lazily created view
 * model. onViewCreated finds views in the inflated layout, builds the adapter whose two callbacks
 * route to the view model, wires the click listeners, and starts collecting the view model's
 * state. onDestroyView drops the adapter and cancels that collection job, so the collection does
 * not outlive the view. Every view lookup tolerates null, so controls missing from a layout are
 * simply skipped.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PaymentMethodsFragment extends androidx.fragment.app.Fragment {

    /**
     * Created on the first getValue call, using the store of the fragment returned by the owner
     * producer.
     */
    public final kotlin.Lazy viewModel;

    public View errorView;

    public TextView errorText;

    public LinearLayout footerLayout;

    public TextView cardText;

    public FrameLayout cardFrame;

    public TextView bonusText;

    public FrameLayout bonusFrame;

    public TextView payText;

    public FrameLayout payFrame;

    public Button addCardButton;

    public FrameLayout progressContainer;

    public RecyclerView methodsRecycler;

    public TextView titleView;

    public ImageView closeButton;

    public LinearLayout headerLayout;

    public PaymentMethodsAdapter adapter;

    /**
     * Collects the view model's state; started in onViewCreated and cancelled in onDestroyView.
     */
    public kotlinx.coroutines.Job purchaseJob;

    public PaymentMethodsFragment() {
        // The layout resource id is passed so the base Fragment inflates that layout.
        super(2131558634);
        PaymentFragmentSupplier fragmentStoreFactory = new PaymentFragmentSupplier(this, 1);
        PaymentFragmentSupplier ownerProducer = new PaymentFragmentSupplier(this, 0);
        // Arguments: the store comes from producer 0's fragment, the creation extras from this
        // fragment's defaults, and the factory from producer 1.
        viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PaymentMethodsViewModel.class), () -> ((androidx.fragment.app.Fragment) ownerProducer.invoke()).getViewModelStore(), this::getDefaultViewModelCreationExtras, fragmentStoreFactory);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so the adapter is not held after the view is gone; the next onViewCreated builds
        // a new one.
        adapter = null;
        kotlinx.coroutines.Job job = purchaseJob;
        if (job != null) {
            job.cancel(null);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // A null check on the view argument.
        view.getClass();
        headerLayout = (LinearLayout) view.findViewById(2131362568);
        closeButton = (ImageView) view.findViewById(2131362636);
        titleView = (TextView) view.findViewById(2131362637);
        methodsRecycler = (RecyclerView) view.findViewById(2131362565);
        progressContainer = (FrameLayout) view.findViewById(2131362502);
        addCardButton = (Button) view.findViewById(2131362595);
        FrameLayout payLayout = (FrameLayout) view.findViewById(2131362615);
        payFrame = payLayout;
        // Each text view is looked up inside its own frame and stays null when that frame is
        // absent.
        payText = payLayout != null ? (TextView) payLayout.findViewById(2131362616) : null;
        FrameLayout bonusLayout = (FrameLayout) view.findViewById(2131362607);
        bonusFrame = bonusLayout;
        bonusText = bonusLayout != null ? (TextView) bonusLayout.findViewById(2131362608) : null;
        FrameLayout cardLayout = (FrameLayout) view.findViewById(2131362550);
        cardFrame = cardLayout;
        cardText = cardLayout != null ? (TextView) cardLayout.findViewById(2131362551) : null;
        footerLayout = (LinearLayout) view.findViewById(2131362567);
        View errorContainer = view.findViewById(2131362628);
        errorView = errorContainer;
        TextView errorTextView = errorContainer != null ? (TextView) errorContainer.findViewById(2131362629) : null;
        errorText = errorTextView;
        TextView title = titleView;
        if (title != null) {
            // The title and error texts are filled from string resources.
            title.setText(getString(2131886964));
        }
        if (errorTextView != null) {
            errorTextView.setText(getString(2131886983));
        }
        // The adapter's first callback calls purchaseWithNewCard() on the view model, and the
        // second calls selectPaymentMethod with the chosen method.
        final PaymentMethodsAdapter methodsAdapter = new PaymentMethodsAdapter(new DispatchAction(0, (PaymentMethodsViewModel) viewModel.getValue(), PaymentMethodsViewModel.class, "purchaseWithNewCard", "purchaseWithNewCard()V", 0, 0, 12), new DispatchFunction(1, (PaymentMethodsViewModel) viewModel.getValue(), PaymentMethodsViewModel.class, "selectPaymentMethod", "selectPaymentMethod(Lru/rustore/sdk/pay/internal/payment/method/domain/PaymentMethod;)V", 0, 0, 13));
        this.adapter = methodsAdapter;
        RecyclerView recyclerView = methodsRecycler;
        if (recyclerView != null) {
            recyclerView.setAdapter(methodsAdapter);
        }
        ImageView imageView = closeButton;
        if (imageView != null) {
            // One PaymentClickListener class serves every control, told apart by code: 0 close, 1
            // add card, 2 pay, 3 bonus, 4 card.
            imageView.setOnClickListener(new PaymentClickListener(this, 0));
        }
        Button button = addCardButton;
        if (button != null) {
            button.setOnClickListener(new PaymentClickListener(this, 1));
        }
        FrameLayout payButton = payFrame;
        if (payButton != null) {
            payButton.setOnClickListener(new PaymentClickListener(this, 2));
        }
        FrameLayout bonusButton = bonusFrame;
        if (bonusButton != null) {
            bonusButton.setOnClickListener(new PaymentClickListener(this, 3));
        }
        FrameLayout cardButton = cardFrame;
        if (cardButton != null) {
            cardButton.setOnClickListener(new PaymentClickListener(this, 4));
        }
        // Starts collecting the view model's state source as a shared flow through
        // ErrorTypeResolver.launch. The returned job is kept so onDestroyView can cancel it.
        this.purchaseJob = ErrorTypeResolver.launch(kotlinx.coroutines.flow.FlowKt.asSharedFlow(((PaymentMethodsViewModel) viewModel.getValue()).stateSource), null, new PaymentActionLambda(9, this), 3);
    }
}
