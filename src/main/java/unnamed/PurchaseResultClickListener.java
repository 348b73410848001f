/*
 * Click handler for the purchase result screen; its kind picks one of three actions, each reading
 * the current state from the fragment's lazily obtained view model. Kind 0 logs a button click,
 * records the close reason and routes to an exit fragment. Kind 1 logs a receipt click and opens a
 * receipt fragment for the purchase. Any other kind logs an auth click and opens the auth URL, or,
 * when there is none, replaces the state with a failed purchase outcome instead of navigating.
 */
package unnamed;

import android.view.View;

import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.ProductType;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.RuStorePaymentException;
import ru.rustore.sdk.pay.model.Url;

public final class PurchaseResultClickListener implements View.OnClickListener {
    /**
     * Selects the action in onClick: 0, 1, or the default for any other value.
     */
    public final int kind;
    public final PurchaseResultFragment viewModel;

    public PurchaseResultClickListener(PurchaseResultFragment fragment, int i) {
        this.kind = i;
        this.viewModel = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        ReceiptState receiptState = null;
        int defaultType = 0;
        PurchaseResultFragment owner = this.viewModel;
        switch (kind) {
            case 0: {
                // The view model and its state are read at click time, so the handler acts on
                // whatever state is current when the user taps.
                PurchaseResultViewModel model = (PurchaseResultViewModel) owner.viewModelLazy.getValue();
                PurchaseResultState state = (PurchaseResultState) model.state.current;
                // Invoice states log with type code 3; purchase outcome states use the type code
                // of the session's purchase, or 0 when there is no purchase or it has no product
                // type.
                if (state instanceof InvoiceResultState) {
                    PaymentAnalytics analytics = (PaymentAnalytics) model.deps.analytics.getValue();
                    InvoiceInfo invoice = ((InvoiceResultState) state).info;
                    analytics.trackButtonClick(3, invoice.purchaseId, invoice.productId);
                } else if (state instanceof PurchaseOutcomeState) {
                    PurchaseDetails purchase = ((PaymentStateHolder) model.deps.paymentState.getValue()).session.snapshot.purchase;
                    PaymentAnalytics analytics = (PaymentAnalytics) model.deps.analytics.getValue();
                    ProductType productType;
                    int typeCode;
                    if (purchase != null && (productType = purchase.productType) != null) {
                        typeCode = ProductTypes.toCode(productType);
                    } else {
                        typeCode = 0;
                    }
                    PurchaseInfo info = ((PurchaseOutcomeState) state).info;
                    analytics.trackButtonClick(typeCode, info.purchaseId, info.productId);
                }
                ((CloseReasonHolder) model.deps.closeReason.getValue()).reason = ExitReason.FROM_RESULT;
                FragmentRouter router = ((PaymentNavigator) model.deps.navigator.getValue()).router;
                ResultExitFragment exitFragment = new ResultExitFragment();
                router.show(exitFragment, new ShowCallback(exitFragment, 0));
                return;
            }
            case 1: {
                PurchaseResultViewModel model = (PurchaseResultViewModel) owner.viewModelLazy.getValue();
                Object current = model.state.current;
                if (current instanceof ReceiptState) {
                    receiptState = (ReceiptState) current;
                }
                // Only a receipt state leads anywhere; any other state makes this click do
                // nothing.
                if (receiptState != null) {
                    KeyValuePair[] pairs = new KeyValuePair[1];
                    PurchaseDetails purchase = receiptState.purchase;
                    PaymentAnalytics analytics = (PaymentAnalytics) model.deps.analytics.getValue();
                    int typeCode = ProductTypes.toCode(purchase.productType);
                    InvoiceId invoiceId = purchase.invoiceId;
                    PurchaseId purchaseId = purchase.purchaseId;
                    // The event parameters start from the analytics provider's base set, then add
                    // the invoice under the payment type name for the product type, and the
                    // purchase id's string value.
                    ParamsMapBuilder params = new ParamsMapBuilder();
                    params.putAll(analytics.paramsProvider.baseParams());
                    PaymentParams.putInvoice(params, PaymentTypeNames.forType(typeCode), invoiceId);
                    params.put("purchaseId", purchaseId.getValue());
                    ParamsMapBuilder builtParams = params.build();
                    // The click is logged before navigating, so the event is sent even if showing
                    // the receipt fails afterward.
                    analytics.sender.send("PaySheetGetReceipt.clicked", builtParams);
                    PaymentNavigator navigator = (PaymentNavigator) model.deps.navigator.getValue();
                    PurchaseId receiptPurchaseId = purchase.purchaseId;
                    FragmentRouter router = navigator.router;
                    androidx.fragment.app.b receiptFragment = new ReceiptFragment();
                    // The receipt fragment receives the purchase id as its "purchaseId" argument
                    // through a one-entry bundle.
                    pairs[0] = new KeyValuePair("purchaseId", receiptPurchaseId);
                    receiptFragment.T(BundleUtils.bundleOf(pairs));
                    router.show(receiptFragment, new RouterAction(router, 22, receiptFragment));
                }
                return;
            }
            // Purchase outcome and pending states share the same auth flow; any other state does
            // nothing.
            default: {
                PurchaseResultViewModel model = (PurchaseResultViewModel) owner.viewModelLazy.getValue();
                PurchaseResultState state = (PurchaseResultState) model.state.current;
                if (state instanceof PurchaseOutcomeState) {
                    PaymentAnalytics analytics = (PaymentAnalytics) model.deps.analytics.getValue();
                    PurchaseOutcomeState outcome = (PurchaseOutcomeState) state;
                    ProductType productType = outcome.info.productType;
                    // A missing product type falls back to type code 0.
                    int typeCode = productType != null ? ProductTypes.toCode(productType) : defaultType;
                    PurchaseInfo info = outcome.info;
                    analytics.trackAuthClick(typeCode, info.purchaseId, info.productId);
                    Url url = ((AuthUrlProvider) model.deps.authUrl.getValue()).getUrl();
                    // With a URL the router opens it; without one the screen switches to an error
                    // state instead.
                    if (url != null) {
                        PaymentNavigator navigator = (PaymentNavigator) model.deps.navigator.getValue();
                        navigator.router.openUrl(url);
                    } else {
                        StateHolder stateHolder = model.state;
                        // The copy keeps the purchase info but attaches a common payment exception
                        // explaining that the auth URL is missing.
                        PurchaseInfo failed = PurchaseInfo.copy(outcome.info, null,
                                new RuStorePaymentException.RuStorePaymentCommonException("Auth url is null on purchase result screen",
                                null), 255);
                        // The retry, close and details flags are carried over unchanged from the
                        // current outcome.
                        boolean retryAvailable = outcome.retryAvailable;
                        boolean closeAvailable = outcome.closeAvailable;
                        boolean detailsVisible = outcome.detailsVisible;
                        stateHolder.emit(new PurchaseOutcomeState(failed, retryAvailable, closeAvailable, detailsVisible, null));
                    }
                } else if (state instanceof PendingOutcomeState) {
                    PaymentAnalytics analytics = (PaymentAnalytics) model.deps.analytics.getValue();
                    PendingOutcomeState pending = (PendingOutcomeState) state;
                    ProductType productType = pending.info.productType;
                    int typeCode = productType != null ? ProductTypes.toCode(productType) : defaultType;
                    PurchaseInfo info = pending.info;
                    analytics.trackAuthClick(typeCode, info.purchaseId, info.productId);
                    Url url = ((AuthUrlProvider) model.deps.authUrl.getValue()).getUrl();
                    if (url != null) {
                        PaymentNavigator navigator = (PaymentNavigator) model.deps.navigator.getValue();
                        navigator.router.openUrl(url);
                    } else {
                        StateHolder stateHolder = model.state;
                        boolean closeAvailable = pending.closeAvailable;
                        boolean detailsVisible = pending.detailsVisible;
                        PurchaseInfo failed = PurchaseInfo.copy(pending.info, null,
                                new RuStorePaymentException.RuStorePaymentCommonException("Auth url is null on purchase result screen",
                                null), 255);
                        // A pending state is turned into an outcome state with retry disabled,
                        // keeping only its close and details flags.
                        stateHolder.emit(new PurchaseOutcomeState(failed, false, closeAvailable, detailsVisible, null));
                    }
                }
                return;
            }
        }
    }
}
