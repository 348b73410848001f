/*
 * Drives a purchase paid with the ERIP method. The constructor pulls its collaborators from the
 * ServiceLocator singleton and derives the starting flow state from the active purchase. It then
 * subscribes to a request chain that fetches the ERIP payment on a background scheduler. flowState
 * holds either the default tag or PurchaseFlowReady; if the active or product purchase is missing,
 * handleError runs and the state stays default. Setup errors and subscription errors both reach
 * handleError, which turns the current state into a PurchaseResult sent through errorReporter.
 * dispose stops the subscription.
 */
package unnamed;

import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.OrderId;
import ru.rustore.sdk.pay.model.ProductId;
import ru.rustore.sdk.pay.model.ProductType;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.PurchaseType;
import ru.rustore.sdk.pay.model.Quantity;
import ru.rustore.sdk.pay.model.RuStorePaymentException;

public final class PurchaseViewModel extends DisposableViewModel {
    public final PurchaseId purchaseId;
    public final Interactor interactor;
    public final ErrorReporter errorReporter;
    public final PaymentEventSink eventSink;
    public final EripAnalytics statusSource;
    public final StateHolder flowState;
    public final PurchaseSelector analytics;
    public final MultiModeObserver subscription;
    public final StateHolder resultHolder;
    public final PurchaseTracker tracker;

    public PurchaseViewModel(PurchaseId purchaseId) {
        super();
        ServiceLocator componentInitializer = ServiceLocator.instance;
        InvoiceId invoiceId = null;
        // Without an initialized locator there are no collaborators, so construction fails with
        // the SDK's RuStorePayClientNotCreated exception before any field is set.
        if (componentInitializer == null) {
            throw new RuStorePaymentException.RuStorePayClientNotCreated("To get an instance of the RuStorePayClient, you must first initialize it", null, 2, null);
        } else {
            this.purchaseId = purchaseId;
            ActivePurchaseStore activePurchaseStore = (ActivePurchaseStore) componentInitializer.activePurchaseStore.getValue();
            PaymentSessionStore sessionStore = (PaymentSessionStore) componentInitializer.paymentSessionStore.getValue();
            ProductPurchaseStore productPurchaseStore = (ProductPurchaseStore) componentInitializer.productPurchaseStore.getValue();
            PaymentFacade paymentFacade = (PaymentFacade) componentInitializer.paymentFacade.getValue();
            this.interactor = (Interactor) componentInitializer.interactor.getValue();
            PaymentMethodsStore paymentMethodsStore = (PaymentMethodsStore) componentInitializer.paymentMethodsStore.getValue();
            this.analytics = (PurchaseSelector) componentInitializer.purchaseSelector.getValue();
            this.errorReporter = (ErrorReporter) componentInitializer.errorReporter.getValue();
            this.eventSink = (PaymentEventSink) componentInitializer.paymentEventSink.getValue();
            PurchaseTracker purchaseTracker = (PurchaseTracker) componentInitializer.purchaseTracker.getValue();
            this.tracker = purchaseTracker;
            PurchaseOptionsStore optionsStore = (PurchaseOptionsStore) componentInitializer.purchaseOptionsStore.getValue();
            this.statusSource = (EripAnalytics) componentInitializer.statusSource.getValue();
            // Starting at the default tag means handleError builds a result from purchaseId alone
            // unless PurchaseFlowReady is set below.
            this.flowState = new StateHolder(DefaultSerializerTag.instance);
            // resultHolder is the same StateHolder object as flowState, so an update through
            // either is seen by both.
            this.resultHolder = this.flowState;
            ActivePurchase activePurchase = activePurchaseStore.source.state.value;
            // With an active purchase but no product purchase, the error is reported to the event
            // sink's logger and handed to handleError, and the state stays default.
            if (activePurchase != null) {
                PurchaseInfo purchase = productPurchaseStore.source.productState.value;
                if (purchase == null) {
                    RuStorePaymentException.RuStorePayInvalidActivePurchase exception = PaymentErrors.invalidActivePurchase("Product purchase is null.", 2, this.eventSink);
                    ErrorLog.report(this.eventSink.logger, exception);
                    this.handleError(exception);
                } else {
                    // Only this branch prepares the tracker and moves the state to
                    // PurchaseFlowReady. That state carries the product purchase and the
                    // non-consumable flag from the options store.
                    purchaseTracker.prepare();
                    boolean nonConsumable = optionsStore.source.state.value;
                    this.flowState.update(new PurchaseFlowReady(purchase, null, nonConsumable));
                }
            } else if (activePurchase == null) {
                RuStorePaymentException.RuStorePayInvalidActivePurchase exception = PaymentErrors.invalidActivePurchase("Active purchase is null", 2, this.eventSink);
                ErrorLog.report(this.eventSink.logger, exception);
                this.handleError(exception);
            }

            // Reads back the state just set. In the default case invoiceId stays null, so no
            // InvoiceEvent is posted when a purchase was missing.
            Serializer state = (Serializer) this.flowState.value;
            if (!(state instanceof DefaultSerializerTag)) {
                if (!(state instanceof PurchaseFlowReady)) {
                    WhenBranches.noMatch();
                    throw null;
                }

                invoiceId = ((PurchaseFlowReady) state).purchase.invoiceId;
            }

            // The selected method is set to ERIP before the request starts, whatever the state is.
            paymentFacade.selection.method = EripSelection.INSTANCE;
            if (invoiceId != null) {
                InvoiceEvent invoiceEvent = new InvoiceEvent(purchaseId, invoiceId);
                paymentFacade.events.channel.sink.post(invoiceEvent);
            }
            PaymentRequests requests = paymentFacade.requests;
            ServiceInfo repository = requests.repository;
            RequestBuilder dataSource = repository.requestBuilder;
            // Builds the payment request with the method name "ERIP" for this purchaseId, passing
            // null for the other five arguments.
            ExecutedTask request = RequestBuilder.build(dataSource, null, null, null, null, null, "ERIP", purchaseId, 31);
            RequestFactory requestFactory = dataSource.executor;
            DispatchFunction createRequest = new DispatchFunction(1, requestFactory, RequestFactory.class, "createRequest",
                    "createRequest(Lru/rustore/sdk/pay/internal/network/connection/RequestType;)Lru/rustore/sdk/reactive/single/Single;",
                    0, 0, 16);
            // The chain runs in a fixed order. createRequest turns the built request into a
            // Single, and getPaymentDto extracts the payment DTO from the network result.
            // mapToPaymentWithErip then maps it to the domain payment, and a final step is built
            // from purchaseId and the facade.
            MappedSingle paymentDto = Singles.map(new MappedSingle(request, createRequest, 1),
                    new DispatchFunction(1, repository, ServiceInfo.class, "getPaymentDto",
                    "getPaymentDto(Lru/rustore/sdk/pay/internal/network/NetworkRequestResult;)Lru/rustore/sdk/pay/internal/payment/data/PaymentDto;",
                    0, 0, 17));
            PaymentMapper mapper = requests.mapper;
            MappedSingle eripPayment = Singles.map(Singles.map(paymentDto,
                    new PaymentActionFunction(1, mapper, PaymentMapper.class, "mapToPaymentWithErip",
                    "mapToPaymentWithErip(Lru/rustore/sdk/pay/internal/payment/data/PaymentDto;)Lru/rustore/sdk/pay/internal/payment/domain/Payment$Erip;",
                    0, 0, 4)), new IndexedCallback(purchaseId, 16, paymentFacade));
            SchedulerProvider defaultScheduler = SchedulerProvider.defaultScheduler;
            // The chain is wrapped with the background scheduler, and errors are routed to
            // handleError. The returned observer is kept so dispose can stop it.
            TaskScheduler scheduler = SchedulerProvider.background();
            this.subscription = SingleSubscriptions.subscribe(new SubscribeOnSingle(eripPayment, scheduler, 0),
                    new DispatchFunction(1, this, PurchaseViewModel.class, "handleError", "handleError(Ljava/lang/Throwable;)V", 0, 0, 11),
                    new ViewModelCallback(this, 7));
        }
    }

    @Override
    public final void dispose() {
        // Disposing the observer stops the pending payment request; this method releases nothing
        // else.
        MultiModeObserver observer = this.subscription;
        if (observer != null) {
            observer.dispose();
        }
    }

    /**
     * With a null purchaseInfo, only the view model's own purchaseId and the throwable are filled
     * and every other field is null. Otherwise all fields, including purchaseId, come from
     * purchaseInfo. For example, in the default state this yields PurchaseResult(null, purchaseId,
     * null, null, null, null, null, null, throwable).
     */
    public final PurchaseResult buildErrorResult(PurchaseInfo purchaseInfo, Throwable throwable) {
        PurchaseId id = purchaseInfo != null ? purchaseInfo.purchaseId : this.purchaseId;
        InvoiceId invoiceId = purchaseInfo != null ? purchaseInfo.invoiceId : null;
        OrderId orderId = purchaseInfo != null ? purchaseInfo.orderId : null;
        Quantity quantity = purchaseInfo != null ? purchaseInfo.details.getQuantity() : null;
        ProductId productId = purchaseInfo != null ? purchaseInfo.productId : null;
        PurchaseType purchaseType = purchaseInfo != null ? purchaseInfo.purchaseType : null;
        ProductType productType = purchaseInfo != null ? purchaseInfo.productType : null;
        Boolean nonConsumable = purchaseInfo != null ? Boolean.valueOf(purchaseInfo.nonConsumable) : null;
        return new PurchaseResult(orderId, id, productId, invoiceId, quantity, purchaseType, nonConsumable, productType, throwable);
    }

    /** handleError, under the name the ERIP start lambda calls it by. */
    public final void fail(Throwable throwable) {
        this.handleError(throwable);
    }

    /**
     * Chooses the result by flow state. The default tag gives a result holding only purchaseId and
     * the throwable, while PurchaseFlowReady gives one built from its purchase.
     */
    public final void handleError(Throwable throwable) {
        Serializer state = (Serializer) this.flowState.value;
        PurchaseResult result;
        if (state instanceof DefaultSerializerTag) {
            result = this.buildErrorResult(null, throwable);
        } else {
            if (state instanceof PaymentFlowFailed) {
                throw null;
            }

            if (!(state instanceof PurchaseFlowReady)) {
                WhenBranches.noMatch();
                return;
            }

            result = this.buildErrorResult(((PurchaseFlowReady) state).purchase, throwable);
        }

        this.errorReporter.results.send(result, false);
    }
}
