/*
 * A single callable that does one of three jobs for PurchaseDetailsFragment, chosen by kind at
 * construction. Kind 0 sets up a screen transaction that swaps the fragment into a container with
 * fixed animation values, and kind 1 turns a purchase event into a snackbar on the fragment's root
 * view. Any other kind renders a PurchaseDetailsState into the fragment's views, branching on the
 * state's class. The product, app and subscription states bind order and product details through
 * fragment helpers, and the loading state swaps the loading view in for the content. The
 * subscription branch classifies pricing phases as trial, intro or regular, and from which kinds
 * exist it derives the summary, description, per-phase rows and labels.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class ViewStateUpdater extends LambdaBase implements Function1
{
    /**
     * Every branch reads from and writes into this fragment, and kind 0 also places it in the
     * container.
     */
    public final PurchaseDetailsFragment fragment;


    public ViewStateUpdater(PurchaseDetailsFragment purchaseDetailsFragment, int kind) {
        // Passes 1 to the base class, matching the single argument that invoke takes.
        super(1);
        this.kind = kind;
        this.fragment = purchaseDetailsFragment;
    }

    @Override
    public final Object invoke(Object object) {
        // kind is final and set only in the constructor, so an instance always takes the same
        // branch; 0 and 1 are explicit, and every other value renders state.
        switch (kind) {

        case 0: {
            ScreenTransaction transaction = (ScreenTransaction)object;
            transaction.enterAnim = 2130772031;
            transaction.exitAnim = 2130772032;
            // Both pop animations reuse the exit value, so going back plays the same animation as
            // leaving.
            transaction.popEnterAnim = 2130772032;
            transaction.popExitAnim = 2130772032;
            // The replaced fragment is tagged with its simple class name.
            transaction.replace(2131362560, this.fragment, PurchaseDetailsFragment.class.getSimpleName());
            return Unit.INSTANCE;
        }

        case 1: {
            // Each event type maps to one fixed string. An event that arrives while rootView is
            // null, or whose type is not listed, shows nothing.
            PurchaseEvent event = (PurchaseEvent)object;
            if (event instanceof RestoreCompletedEvent) {
                if (this.fragment.rootView != null) {
                    String message = this.fragment.getString(2131886927);
                    SnackbarHelper.show(this.fragment.rootView, message);
                }
            } else if (event instanceof SubscriptionChangedEvent) {
                if (this.fragment.rootView != null) {
                    String message = this.fragment.getString(2131886931);
                    SnackbarHelper.show(this.fragment.rootView, message);
                }
            } else if (event instanceof PurchaseErrorEvent) {
                if (this.fragment.rootView != null) {
                    String message = this.fragment.getString(2131886923);
                    SnackbarHelper.show(this.fragment.rootView, message);
                }
            } else if (event instanceof ConnectionErrorEvent) {
                if (this.fragment.rootView != null) {
                    String message = this.fragment.getString(2131886932);
                    SnackbarHelper.show(this.fragment.rootView, message);
                }
            } else if (event instanceof OrderIdCopiedEvent) {
                if (this.fragment.rootView != null) {
                    String message = this.fragment.getString(2131886905);
                    SnackbarHelper.show(this.fragment.rootView, message);
                }
            } else if (event instanceof TokenCopiedEvent) {
                if (this.fragment.rootView != null) {
                    String message = this.fragment.getString(2131886909);
                    SnackbarHelper.show(this.fragment.rootView, message);
                }
            } else if (event instanceof EmailCopiedEvent) {
                if (this.fragment.rootView != null) {
                    String message = this.fragment.getString(2131886904);
                    SnackbarHelper.show(this.fragment.rootView, message);
                }
            } else if (event instanceof ServiceUnavailableEvent && this.fragment.rootView != null) {
                String message = this.fragment.getString(2131886910);
                SnackbarHelper.show(this.fragment.rootView, message);
            }
            return Unit.INSTANCE;
        }

        default: {
            // Several flags below come from comparing the status with the ended status through
            // Intrinsics.areEqual, which handles null without throwing, so a null status counts as
            // not ended.
            PurchaseDetailsState state = (PurchaseDetailsState)object;
            EndedPurchaseStatus endedStatus = EndedPurchaseStatus.INSTANCE;
            if (state instanceof ProductPurchaseState) {
                ProductPurchaseState productState = (ProductPurchaseState)state;
                PurchaseStatus status = productState.status;
                // Product purchases pass false for both extra updateEmptyState flags; app states
                // pass pending as the second flag, and subscription states pass startsWithTrial as
                // the third.
                this.fragment.updateEmptyState(productState.items, false, false);
                // The second argument is true unless the status is ended, and the last is true
                // only when it is ended; every flag in between is fixed to false for products.
                this.fragment.applyVisibility(productState.busy, !Intrinsics.areEqual(status, endedStatus), false, false, false, false, Intrinsics.areEqual(status, endedStatus));
                this.fragment.hideFooter(null);
                this.fragment.bindOrder(productState.header, productState.details, productState.extras, productState.items, productState.status, productState.paymentInfo, false);
                // Product purchases read icon and title straight from productInfo fields, while
                // the app and subscription branches go through displayInfo getters.
                ProductInfo productInfo = productState.product.productInfo;
                String icon = productInfo.icon.getValue();
                String title = productInfo.title.getValue();
                String label = this.fragment.getString(2131886894);
                this.fragment.bindProduct(icon, title, label);
            } else if (state instanceof AppPurchaseState) {
                AppPurchaseState appState = (AppPurchaseState)state;
                PurchaseStatus status = appState.status;
                boolean pending = appState.pending;
                this.fragment.updateEmptyState(appState.items, pending, false);
                boolean busy = appState.busy;
                // A pending app purchase raises the third flag instead of the second, and once the
                // status is ended neither is raised; for example, pending and not ended gives
                // false, true.
                boolean showStatus = !pending && !Intrinsics.areEqual(status, endedStatus);
                this.fragment.applyVisibility(busy, showStatus, pending && !Intrinsics.areEqual(status, endedStatus), false, false, appState.expanded, Intrinsics.areEqual(status, endedStatus));
                // Only the app and subscription branches pass expanded through; the product branch
                // passes false to both bindOrder and applyVisibility.
                this.fragment.bindOrder(appState.header, appState.details, appState.extras, appState.items, appState.status, appState.paymentInfo, appState.expanded);
                DisplayInfo displayInfo = appState.product.displayInfo;
                String icon = displayInfo.getIcon().getValue();
                String title = displayInfo.getTitle().getValue();
                String label = this.fragment.getString(2131886969);
                this.fragment.bindProduct(icon, title, label);
                this.fragment.hideFooter(null);
            } else if (state instanceof SubscriptionPurchaseState) {
                SubscriptionPurchaseState subscriptionState = (SubscriptionPurchaseState)state;
                List items = subscriptionState.items;
                ArrayList phases = subscriptionState.phases;
                PurchaseStatus status = subscriptionState.status;
                // Only the first listed phase decides startsWithTrial, so a trial that appears
                // later in the list does not count here.
                PricingPhase firstPhase = (PricingPhase)Lists.first(phases);
                boolean startsWithTrial = firstPhase instanceof TrialPhase;
                boolean ended = Intrinsics.areEqual(status, endedStatus);
                this.fragment.updateEmptyState(items, false, startsWithTrial);
                boolean busy = subscriptionState.busy;
                boolean pending = subscriptionState.pending;
                // The status flag is raised only when the plan is neither pending, starting with a
                // trial, nor ended; trialActive covers the trial case while the plan has not
                // ended.
                boolean showStatus = !pending && !startsWithTrial && !ended;
                boolean trialActive = startsWithTrial && !ended;
                // Unlike the app branch, pending is passed through unchanged here, even when the
                // status is ended.
                this.fragment.applyVisibility(busy, showStatus, pending, false, trialActive, subscriptionState.expanded, ended);
                // Subscriptions also bind their sections with the selected one, and the payment
                // methods for the items and status.
                this.fragment.updateSections(subscriptionState.sections, subscriptionState.selectedSection);
                this.fragment.bindPaymentMethods(items, status);
                boolean noticeVisible = subscriptionState.noticeVisible;
                // Whenever purchaseInfoView is present, this branch hides it (8); the notice view
                // is shown (0) or hidden (8) according to noticeVisible.
                View view = this.fragment.purchaseInfoView;
                if (view != null) {
                    view.setVisibility(8);
                }
                View view2 = this.fragment.noticeView;
                if (view2 != null) {
                    view2.setVisibility(noticeVisible ? 0 : 8);
                }
                // Prefer a trial phase, then an intro phase, then a regular phase for the summary line.
                PricingPhase highlightedPhase = null;
                // Each search stops at its first match, so with phases [regular, intro] the intro
                // phase is highlighted even though it comes second in the list.
                for (Object phase : phases) {
                    if (phase instanceof TrialPhase) {
                        highlightedPhase = (PricingPhase)phase;
                        break;
                    }
                }
                if (highlightedPhase == null) {
                    for (Object phase : phases) {
                        if (phase instanceof IntroPhase) {
                            highlightedPhase = (PricingPhase)phase;
                            break;
                        }
                    }
                }
                if (highlightedPhase == null) {
                    for (Object phase : phases) {
                        if (phase instanceof RegularPhase) {
                            highlightedPhase = (PricingPhase)phase;
                            break;
                        }
                    }
                }
                TextView textView = this.fragment.phaseSummaryText;
                if (textView != null) {
                    String summary;
                    if (highlightedPhase instanceof TrialPhase) {
                        // The trial summary formats only the trial period and is not capitalized,
                        // while the intro and regular summaries include a price and are
                        // capitalized.
                        summary = this.fragment.getFormattedString(2131886981, this.fragment.formatPeriod(((TrialPhase)highlightedPhase).period));
                    } else if (highlightedPhase instanceof IntroPhase) {
                        IntroPhase introPhase = (IntroPhase)highlightedPhase;
                        Object[] args = new Object[2];
                        args[0] = this.fragment.formatPeriod(introPhase.period);
                        args[1] = introPhase.price;
                        String text = this.fragment.getFormattedString(2131886991, args);
                        summary = PurchaseDetailsFragment.capitalize(text);
                    } else if (highlightedPhase instanceof RegularPhase) {
                        RegularPhase regularPhase = (RegularPhase)highlightedPhase;
                        Object[] args = new Object[2];
                        String period = this.fragment.formatPeriod(regularPhase.period);
                        // The regular phase passes its price before its period, the reverse of the
                        // intro arguments above.
                        args[0] = regularPhase.price;
                        args[1] = period;
                        String text = this.fragment.getFormattedString(2131886987, args);
                        summary = PurchaseDetailsFragment.capitalize(text);
                    } else {
                        // When no phase was found, highlightedPhase is null and the summary is
                        // empty; a PricingPhase of some other type reaches
                        // FatalErrors.unreachable, and invoke returns null.
                        if (highlightedPhase != null) {
                            FatalErrors.unreachable();
                            return null;
                        }
                        summary = "";
                    }
                    textView.setText(summary);
                }
                // The first trial, intro and regular phase each drive the rows below, and each is
                // null when its kind does not appear in phases.
                ArrayList trialPhases = new ArrayList();
                for (Object phase : phases) {
                    if (!(phase instanceof TrialPhase)) continue;
                    trialPhases.add(phase);
                }
                TrialPhase trialPhase = (TrialPhase)Lists.firstOrNull(trialPhases);
                ArrayList introPhases = new ArrayList();
                for (Object phase : phases) {
                    if (!(phase instanceof IntroPhase)) continue;
                    introPhases.add(phase);
                }
                IntroPhase introPhase = (IntroPhase)Lists.firstOrNull(introPhases);
                ArrayList regularPhases = new ArrayList();
                for (Object phase : phases) {
                    if (!(phase instanceof RegularPhase)) continue;
                    regularPhases.add(phase);
                }
                RegularPhase regularPhase = (RegularPhase)Lists.firstOrNull(regularPhases);
                TextView textView2 = this.fragment.phaseDescriptionText;
                if (textView2 != null) {
                    String description;
                    // When all three kinds are present, the description combines a formatted intro
                    // price with the regular price.
                    if (trialPhase != null && introPhase != null && regularPhase != null) {
                        Object[] args = new Object[2];
                        args[0] = this.fragment.getFormattedString(2131886990, introPhase.price);
                        args[1] = regularPhase.price;
                        description = this.fragment.getFormattedString(2131886980, args);
                    } else {
                        // Otherwise, a regular phase together with a trial or intro phase gives a
                        // regular-price text, a regular phase alone gives a fixed string, and no
                        // regular phase gives an empty description; for example, trial plus
                        // regular without intro takes the regular-price text.
                        description = trialPhase == null && introPhase == null || regularPhase == null
                                ? (regularPhase != null ? this.fragment.getString(2131886989) : "")
                                : this.fragment.getFormattedString(2131886993, regularPhase.price);
                    }
                    textView2.setText(description);
                }
                // Each phase kind has its own row, shown (0) only when that kind exists and hidden
                // (8) otherwise.
                if ((view = this.fragment.trialPhaseView) != null) {
                    view.setVisibility(trialPhase != null ? 0 : 8);
                }
                String trialPeriod = trialPhase != null ? this.fragment.formatPeriod(trialPhase.period) : null;
                TextView textView3 = this.fragment.trialPeriodText;
                if (textView3 != null) {
                    // The null check on trialPeriod also ensures trialPhase is non-null before its
                    // period is read. The period is capitalized only when its count is 1; for
                    // example, count 1 is capitalized while count 7 keeps its formatted case.
                    if (trialPeriod != null && trialPhase.period.getCount() == 1) {
                        trialPeriod = PurchaseDetailsFragment.capitalize(trialPeriod);
                    }
                    textView3.setText(trialPeriod);
                }
                if ((textView3 = this.fragment.trialPriceText) != null) {
                    // Price views get null text when their phase is missing, and the matching row
                    // is already hidden above.
                    textView3.setText(trialPhase != null ? trialPhase.price : null);
                }
                if ((view2 = this.fragment.introPhaseView) != null) {
                    view2.setVisibility(introPhase != null ? 0 : 8);
                }
                String introPeriod = introPhase != null ? this.fragment.formatPeriod(introPhase.period) : null;
                textView3 = this.fragment.introPeriodText;
                if (textView3 != null) {
                    String introText = null;
                    if (introPeriod != null) {
                        // When a trial comes first, the intro period goes through a format string;
                        // otherwise it is only capitalized.
                        introText = trialPhase != null ? this.fragment.getFormattedString(2131886990, introPeriod) : PurchaseDetailsFragment.capitalize(introPeriod);
                    }
                    textView3.setText(introText);
                }
                if ((textView3 = this.fragment.introPriceText) != null) {
                    textView3.setText(introPhase != null ? introPhase.price : null);
                }
                if ((view2 = this.fragment.regularPhaseView) != null) {
                    view2.setVisibility(regularPhase == null ? 8 : 0);
                }
                String regularPeriod = regularPhase != null ? this.fragment.formatPeriod(regularPhase.period) : null;
                if ((textView3 = this.fragment.regularPeriodText) != null) {
                    String regularText = null;
                    if (regularPeriod != null) {
                        // The regular period uses one format string when a trial or intro phase
                        // exists and a different one when it is the only kind.
                        regularText = !(trialPhase == null && introPhase == null) ? this.fragment.getFormattedString(2131886986, regularPeriod) : this.fragment.getFormattedString(2131886985, regularPeriod);
                    }
                    textView3.setText(regularText);
                }
                if ((textView3 = this.fragment.regularPriceText) != null) {
                    textView3.setText(regularPhase != null ? regularPhase.price : null);
                }
                if ((textView3 = this.fragment.firstPriceText) != null) {
                    String firstPrice;
                    // The first price comes from the earliest kind present, trial before intro
                    // before regular, and is empty when there are none; this can differ from
                    // firstPhase, which is simply the first listed phase.
                    if (trialPhase != null) {
                        firstPrice = trialPhase.price;
                    } else if (introPhase != null) {
                        firstPrice = introPhase.price;
                    } else {
                        firstPrice = "";
                        if (regularPhase != null) {
                            firstPrice = regularPhase.price;
                        }
                    }
                    textView3.setText(firstPrice);
                }
                boolean expanded = subscriptionState.expanded;
                Resources resources = this.fragment.getResources();
                // One label, built from the first listed phase and not from the highlighted one,
                // is written into up to four text views.
                String phaseLabel = PhaseFormatter.format(firstPhase, resources);
                TextView textView4 = this.fragment.planLabelText;
                if (textView4 != null) {
                    textView4.setText(phaseLabel);
                }
                if ((textView4 = this.fragment.planHeaderText) != null) {
                    textView4.setText(phaseLabel);
                }
                if ((textView4 = this.fragment.planFooterText) != null) {
                    textView4.setText(phaseLabel);
                }
                if ((textView4 = this.fragment.planCaptionText) != null) {
                    textView4.setText(phaseLabel);
                }
                this.fragment.updateActionButtons(status, expanded);
                // When the plan starts with a trial and trialActionText exists, every render in
                // this branch shows a snackbar anchored to that view, whose action is a
                // PurchaseDetailsAction of kind 5.
                if (startsWithTrial && (textView4 = this.fragment.trialActionText) != null) {
                    String message = this.fragment.getString(2131886984);
                    String action = this.fragment.getString(2131886956);
                    SnackbarHelper.showWithAction(textView4, message, action, new PurchaseDetailsAction(this.fragment, 5));
                }
                DisplayInfo displayInfo = subscriptionState.product.displayInfo;
                String icon = displayInfo.getIcon().getValue();
                String title = displayInfo.getTitle().getValue();
                String label = this.fragment.getString(2131886994);
                this.fragment.bindProduct(icon, title, label);
                this.fragment.hideFooter(null);
                return Unit.INSTANCE;
            } else if (state instanceof LoadingPurchaseState) {
                // Loading shows loadingView and hides contentContainer; no other branch in this
                // method sets these two views directly.
                View view = this.fragment.loadingView;
                if (view != null) {
                    view.setVisibility(0);
                }
                View view2 = this.fragment.contentContainer;
                if (view2 != null) {
                    view2.setVisibility(8);
                }
            }
            // A state of any other type falls through without changing any view.
            return Unit.INSTANCE;
        }

        }
    }


    // Selects which of the three callbacks this instance implements.
    public final int kind;
}
