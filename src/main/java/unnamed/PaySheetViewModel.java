/*
 * View model for the payment sheet. Its constructor pulls every collaborator from
 * ServiceLocator.instance, starts the state holder in LoadingState and launches a job that
 * collects the selected-payment-method flow. selectPaymentMethod writes the choice into the shared
 * PaymentMethodState and republishes a ContentState with updated selection flags. proceedPayment
 * reads the current ContentState, records an analytics event and then either starts an
 * asynchronous payment or asks the navigator to open another screen. Subscriptions to asynchronous
 * payments are kept in pendingJobs, and onCleared cancels the job and disposes them. handleError
 * ends the sheet with a PurchaseResult built from the current purchase.
 */
package unnamed;

import java.util.ArrayList;

import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.OrderId;
import ru.rustore.sdk.pay.model.ProductId;
import ru.rustore.sdk.pay.model.ProductType;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.PurchaseType;
import ru.rustore.sdk.pay.model.Quantity;
import ru.rustore.sdk.pay.model.RuStorePaymentException;
import ru.rustore.sdk.pay.model.Url;

public final class PaySheetViewModel extends DisposableViewModel {
    public final StateHolder stateFlow;
    public final PaySheetAnalytics analytics;
    public final NewCardPaymentFlow invoiceRepository;
    public final ProductPurchaseFlow productRepository;
    public final UserStore userRepository;
    public final PurchaseSelector orderRepository;
    public final PaymentMethodState paymentState;
    public final PaySheetNavigator navigator;

    public final StateHolder stateHolder;
    public final ErrorReporter errorReporter;
    public final ArrayList pendingJobs;
    public JobHandle job;

    public PaySheetViewModel() throws RuStorePaymentException.RuStorePayClientNotCreated {
        // The client must be initialized before this view model is created; otherwise construction
        // fails with RuStorePayClientNotCreated.
        ServiceLocator instance = ServiceLocator.instance;
        if (instance == null) {
            throw new RuStorePaymentException.RuStorePayClientNotCreated("To get an instance of the RuStorePayClient, you must first initialize it", null, 2, null);
        }

        PaySheetSettings settings = (PaySheetSettings) instance.settings.getValue();
        PaymentMethodsRepository methodsRepository = (PaymentMethodsRepository) instance.paymentMethodsRepository.getValue();
        ActivePurchaseRepository activePurchaseRepository = (ActivePurchaseRepository) instance.activePurchaseRepository.getValue();
        PaySheetInteractor interactor = (PaySheetInteractor) instance.paySheetInteractor.getValue();

        this.paymentState = (PaymentMethodState) instance.paymentMethodState.getValue();
        this.invoiceRepository = (NewCardPaymentFlow) instance.newCardPaymentFlow.getValue();
        this.productRepository = (ProductPurchaseFlow) instance.productPurchaseFlow.getValue();
        this.orderRepository = (PurchaseSelector) instance.purchaseSelector.getValue();
        this.userRepository = (UserStore) instance.userStore.getValue();
        this.analytics = (PaySheetAnalytics) instance.analytics.getValue();
        this.navigator = (PaySheetNavigator) instance.navigator.getValue();
        this.errorReporter = (ErrorReporter) instance.errorReporter.getValue();

        // The sheet starts in loading state; stateHolder points to this same holder object.
        this.stateFlow = new StateHolder(LoadingState.INSTANCE);
        this.stateHolder = this.stateFlow;
        // Collects each payment subscription started by proceedPayment so that onCleared can
        // dispose any still running.
        this.pendingJobs = new ArrayList();
        ActivePurchaseSource source = activePurchaseRepository.store.cache.source;
        RuStorePaymentException.RuStorePayInvalidActivePurchase error = PurchaseErrors.invalidActivePurchase("No active update subscription purchase found", 2, this.errorReporter);
        ErrorLogger3.log(this.errorReporter.logger, error);
        this.handleError(error);
        if (this.job != null) {
            this.job.cancel();
        }

        ReadOnlyFlow selectedFlow = FlowUtils.readOnly(this.paymentState.selectedFlow);
        DispatcherDefaults defaults = DispatcherProvider.defaults;
        // Collects the selected-method flow on the primary dispatcher and passes each emission to
        // PaymentResultHandler variant 0; the handle is kept so it can be cancelled.
        this.job = ErrorTypeResolver.launchCollect(FlowOperators.flowOn(selectedFlow, DispatcherProvider.primary()), null, new PaymentResultHandler(this, 0), 3);
    }

    @Override
    public final void onCleared() {
        // Cancels the flow collection first, then disposes every subscription recorded in
        // pendingJobs.
        JobHandle job = this.job;
        if(job != null) {
            job.cancel();
        }

        for(Object pending : this.pendingJobs) {
            ((Disposable)pending).dispose();
        }

    }

    public final void proceedPayment() {
        LoadingState loading = LoadingState.INSTANCE;
        // Proceeds only when the current state is a ContentState with a selected method; in
        // loading or any other state the call returns without effect.
        Object state = this.stateFlow.value;
        if (state instanceof ContentState) {
        }
        else {
            state = null;
        }

        if (state == null) {
            return;
        }

        if (((ContentState)state).selectedMethod == null) {
            return;
        }

        Provider method = ((ContentState)state).selectedMethod;
        PurchaseInfo purchase = ((ContentState)state).purchase;
        PaySheetAnalytics analytics = this.analytics;
        int productTypeCode = ErrorTypeResolver.productTypeCode(purchase.productType);
        InvoiceId invoiceId = purchase.invoiceId;
        PurchaseId purchaseId = purchase.purchaseId;
        analytics.getClass();
        // The event parameters are the shared base parameters plus the product type code, invoice
        // id, purchase id and method type, with the bank name added only for bank methods.
        MutableStringMap params = new MutableStringMap();
        params.putAll(analytics.baseParams.getParams());
        ViewUtils.putPaymentParams(params, StringUtils2.format(productTypeCode), invoiceId);
        params.put("purchaseId", purchaseId.getValue());
        params.put("method_type", ErrorTypeResolver.methodTypeName(method));
        boolean isBank = method instanceof BankProvider;
        if (isBank) {
            params.put("selectedBankName", ((BankProvider)method).bank.name);
        }

        MutableStringMap builtParams = params.build();
        analytics.tracker.track("PaySheetPaymentProceed", builtParams);
        // The checks run in a fixed order and the first matching type wins. A method that matches
        // none of the types produces only the analytics event above.
        if (method instanceof InvoiceProvider) {
            // The sheet shows loading while the invoice payment runs; its errors go to
            // handleError.
            this.stateFlow.setValue(loading);
            // The invoice payment is subscribed on the background scheduler, and its success goes
            // to PaymentResultHandler variant 2. The observer is stored so onCleared can dispose
            // it if the sheet closes first.
            Single resultFlow = this.invoiceRepository.createNewCardPayment(purchase.purchaseId, purchase.invoiceId);
            SchedulerProvider defaults = SchedulerProvider.defaultScheduler;
            TaskScheduler dispatcher = SchedulerProvider.background();
            dispatcher.getClass();
            MultiModeObserver subscription = SingleSubscriptions.subscribe(new SubscribeOnSingle(resultFlow, dispatcher, 0), new PaymentActionFunction(1, this, PaySheetViewModel.class, "handleProductPurchaseError", "handleProductPurchaseError(Ljava/lang/Throwable;)V", 0, 0, 19), new PaymentResultHandler(this, 2));
            ArrayList pendingJobs = this.pendingJobs;
            pendingJobs.add(subscription);
            return;
        }
        else if(method instanceof LinkProvider) {
            PaySheetNavigator navigator = this.navigator;
            String link = ((LinkProvider)method).link;
            navigator.getClass();
            navigator.router.openLink(link);
            return;
        }
        else if (method instanceof RedirectProvider) {
            PaySheetNavigator navigator = this.navigator;
            PurchaseId redirectPurchaseId = purchase.purchaseId;
            navigator.getClass();
            navigator.router.openRedirect(redirectPurchaseId);
            return;
        }
        else if (isBank) {
            PaySheetNavigator navigator = this.navigator;
            String bankId = ((BankProvider)method).bankId;
            PurchaseId bankPurchaseId = purchase.purchaseId;
            navigator.getClass();
            navigator.router.openBank(bankId, bankPurchaseId);
            return;
        }
        else if(method instanceof ConfirmationProvider) {
            PaySheetNavigator navigator = this.navigator;
            PurchaseId confirmationPurchaseId = purchase.purchaseId;
            navigator.getClass();
            navigator.router.openConfirmation(confirmationPurchaseId);
            return;
        }
        boolean isProduct = method instanceof ProductProvider;
        if(isProduct) {
            // Same pattern as the invoice branch: loading state first, then a background
            // subscription to the product payment, with success going to PaymentResultHandler
            // variant 1.
            this.stateFlow.setValue(loading);
            Single resultFlow = this.productRepository.createPayment(purchase.purchaseId, purchase.invoiceId);
            SchedulerProvider defaults = SchedulerProvider.defaultScheduler;
            TaskScheduler dispatcher = SchedulerProvider.background();
            dispatcher.getClass();
            MultiModeObserver subscription = SingleSubscriptions.subscribe(new SubscribeOnSingle(resultFlow, dispatcher, 0), new PaymentActionFunction(1, this, PaySheetViewModel.class, "handleProductPurchaseError", "handleProductPurchaseError(Ljava/lang/Throwable;)V", 0, 0, 14), new PaymentResultHandler(this, 1));
            ArrayList pendingJobs = this.pendingJobs;
            pendingJobs.add(subscription);
            return;
        }
        else if (method instanceof ExternalProvider) {
            PaySheetNavigator navigator = this.navigator;
            PurchaseId externalPurchaseId = purchase.purchaseId;
            navigator.getClass();
            navigator.router.openExternal(externalPurchaseId);
            return;
        }
        else if (method instanceof DisabledProvider || method instanceof UnsupportedProvider) {
            // Disabled or unsupported methods are logged and passed to handleError, which finishes
            // the sheet with a failed result instead of leaving it open.
            RuStorePaymentException.RuStorePaymentCommonException error = new RuStorePaymentException.RuStorePaymentCommonException("Unsupported payment method: " + method, null, 2, null);
            ErrorReporter errorReporter = this.errorReporter;
            errorReporter.getClass();
            ErrorLogger3.log(errorReporter.logger, ((Throwable)error));
            this.handleError(((Throwable)error));
        }
    }

    public final void handleError(Throwable throwable) {
        PurchaseInfo purchase;
        if (throwable instanceof ru.rustore.sdk.pay.internal.et) {
            PaySheetNavigator navigator = this.navigator;
            Url url = ((ru.rustore.sdk.pay.internal.et)throwable).a;
            navigator.getClass();
            url.getClass();
            navigator.router.openUrl(url);
            return;
        }
        else {
            // The purchase details come from the current state only. When the sheet is still
            // loading, every purchase field in the result is null and only the throwable is set.
            Object state = this.stateFlow.value;
            if (state instanceof ContentState) {
            }
            else {
                state = null;
            }

            if (state != null) {
                purchase = ((ContentState)state).purchase;
            }
            else {
                purchase = null;
            }

            PurchaseId purchaseId = purchase != null ? purchase.purchaseId : null;
            InvoiceId invoiceId = purchase != null ? purchase.invoiceId : null;
            OrderId orderId = purchase != null ? purchase.orderId : null;
            Quantity quantity = purchase != null ? purchase.amount.getQuantity() : null;
            ProductId productId = purchase != null ? purchase.productId : null;
            PurchaseType purchaseType = purchase != null ? purchase.purchaseType : null;
            ProductType productType = purchase != null ? purchase.productType : null;
            Boolean isSandbox = purchase != null ? Boolean.valueOf(purchase.isSandbox) : null;
            PurchaseResult result = new PurchaseResult(orderId, purchaseId, productId, invoiceId, quantity, purchaseType, isSandbox, productType, throwable);
            PaySheetNavigator navigator = this.navigator;
            navigator.getClass();
            // Closes the sheet and hands it the result that carries the error.
            navigator.router.finish(result, false);
        }
    }

    public final void selectPaymentMethod(Provider method) {
        // Throws NullPointerException if method is null, before any state is read.
        method.getClass();
        Object state = this.stateFlow.value;
        if (state instanceof ContentState) {
        }
        else {
            state = null;
        }

        // Selection is ignored unless the sheet is already showing content.
        if(state == null) {
            return;
        }

        // The shared state is written and the flow emits only when the choice actually changes, so
        // selecting the current method again emits nothing to the collector started in the
        // constructor.
        if (!ObjectUtils.areEqual(this.paymentState.selected, method)) {
            PaymentMethodState paymentState = this.paymentState;
            paymentState.selected = method;
            paymentState.selectedFlow.emit(method);
        }

        ArrayList items = ((ContentState)state).methods;
        ArrayList updatedItems = new ArrayList<>(CollectionUtils.sizeOrDefault(items, 10));
        int size = items.size();
        int index = 0;
        // Rebuilds every item: only an item whose method equals the new one is marked selected,
        // and each item keeps its enabled flag. Example: with [A selected, B], choosing B gives [A
        // unselected, B selected].
        while (index < size) {
            Object element = items.get(index);
            ++index;
            PaymentMethodItem item = (PaymentMethodItem)element;
            boolean selected = ObjectUtils.areEqual(item.method, method);
            Provider itemMethod = item.method;
            boolean enabled = item.enabled;
            itemMethod.getClass();
            updatedItems.add(new PaymentMethodItem(itemMethod, selected, enabled));
        }

        PurchaseInfo purchase = ((ContentState)state).purchase;
        String title = ((ContentState)state).title;
        String subtitle = ((ContentState)state).subtitle;
        purchase.getClass();
        title.getClass();
        subtitle.getClass();
        // A new ContentState is built and set instead of the old one being changed; title and
        // subtitle must be non-null or the checks above throw.
        ContentState updatedState = new ContentState(purchase, updatedItems, method, title, subtitle);
        this.stateFlow.setValue(updatedState);
        PaySheetAnalytics analytics = this.analytics;
        int productTypeCode = ErrorTypeResolver.productTypeCode(purchase.productType);
        InvoiceId invoiceId = purchase.invoiceId;
        PurchaseId purchaseId = purchase.purchaseId;
        analytics.getClass();
        // Same parameters as in proceedPayment, but under the event name
        // PaySheetPaymentMethodSelect.
        MutableStringMap params = new MutableStringMap();
        params.putAll(analytics.baseParams.getParams());
        ViewUtils.putPaymentParams(params, StringUtils2.format(productTypeCode), invoiceId);
        params.put("purchaseId", purchaseId.getValue());
        params.put("method_type", ErrorTypeResolver.methodTypeName(method));
        if (method instanceof BankProvider) {
            params.put("selectedBankName", ((BankProvider)method).bank.name);
        }

        MutableStringMap builtParams = params.build();
        analytics.tracker.track("PaySheetPaymentMethodSelect", builtParams);
    }
}
