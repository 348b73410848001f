/*
 * Drives the purchase-creation pay sheet: it holds one screen state (loading, application, amount
 * or itemized content), fills it from a purchase request and repository streams, and turns user
 * actions into navigation, payment launches and analytics events. The constructor runs the request
 * for the stored active purchase and subscribes to three repository streams, all observed on the
 * main pool. Each subscription handle goes into one list that onCleared releases. Most methods
 * first read stateHolder.value and branch on its concrete state type, so their result depends on
 * which state was last stored. Errors end the sheet through the navigator's router, carrying
 * whatever purchase ids the current state holds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import ru.rustore.sdk.pay.model.AmountLabel;
import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.OrderId;
import ru.rustore.sdk.pay.model.ProductId;
import ru.rustore.sdk.pay.model.ProductPurchaseParams;
import ru.rustore.sdk.pay.model.ProductPurchaseStatus;
import ru.rustore.sdk.pay.model.ProductType;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.PurchaseType;
import ru.rustore.sdk.pay.model.Quantity;
import ru.rustore.sdk.pay.model.RuStorePaymentException;
import ru.rustore.sdk.pay.model.Url;

/**
 * Every stream subscription it opens is kept in disposables, so it must be cleared through
 * onCleared to stop callbacks that write stateHolder.
 */
public final class PurchaseCreationViewModel extends DisposableViewModel {

    /**
     * Dependency locator read on every action; each dependency is a lazy value fetched with
     * getValue() at the point of use rather than cached in a field.
     */
    public final ServiceLocator component;
    /** The same locator as component, under the name the pay sheet lambdas read it by. */
    public final ServiceLocator serviceLocator;
    /**
     * Lazily built from ViewModelAction(this, 1); its Boolean decides whether badges are built and
     * is passed into the purchase request.
     */
    public final LazyValue featureEnabled;
    /**
     * Subscription handles from the constructor; onCleared calls release() on each, in insertion
     * order.
     */
    public final ArrayList disposables;
    /**
     * Single source of the current screen state, starting as LoadingState; the other methods read
     * it through value and replace it through update.
     */
    public final StateHolder stateHolder;
    /**
     * Built over the same stateHolder, so it works on the screen state this class writes.
     */
    public final StateObserver effectHandler;
    /**
     * Shared with resultMapper below, which wraps this same buffer.
     */
    public final EventBuffer purchaseStore;
    public final LogQueue resultMapper;
    /**
     * Consent statuses that, with payment scheme 1, set the flag passed to
     * PaymentMethodListBuilder.build in applyPurchaseState; every other status leaves it false.
     */
    public static final Set blockedConsentStatuses = ErrorTypeResolver.setOf(new ConsentStatus[]{ConsentStatus.DENIED, ConsentStatus.NOT_REQUESTED});

    /**
     * Needs ServiceLocator.instance to be set before construction; otherwise it throws and no
     * state or subscription is created.
     */
    public PurchaseCreationViewModel() throws RuStorePaymentException.RuStorePayClientNotCreated {
        ServiceLocator locator = ServiceLocator.instance;
        if (locator == null) {
            throw new RuStorePaymentException.RuStorePayClientNotCreated("To get an instance of the RuStorePayClient, you must first initialize it", null);
        }
        this.component = locator;
        this.serviceLocator = locator;
        // The same ViewModelAction class with code 0 is used again in handlePaymentMethod, so the
        // code picks the action.
        ViewModelAction onSelect = new ViewModelAction(this, 1);
        this.featureEnabled = new LazyValue(onSelect);
        this.disposables = new ArrayList();
        this.stateHolder = new StateHolder(LoadingState.INSTANCE);
        this.effectHandler = new StateObserver(13, this.stateHolder);
        this.purchaseStore = new EventBuffer(3);
        this.resultMapper = new LogQueue(this.purchaseStore);

        // Reads the active purchase saved in the repository's storage; only when one exists does
        // the purchase request run, otherwise the sheet is finished with an error.
        ActivePurchase activeData = ((ActivePurchaseRepository) this.component.activePurchaseRepository.getValue()).storage.state.activePurchase;
        if (activeData != null) {
            PurchaseOrigin origin = activeData.origin;
            ProductPurchaseInteractor value = (ProductPurchaseInteractor) this.component.productPurchaseInteractor.getValue();
            ProductPurchaseParams params = activeData.params;
            // Reading featureEnabled here forces its lazy creation before the request is built,
            // and its Boolean goes into the request.
            boolean booleanValue = (Boolean) this.featureEnabled.getValue();
            PurchaseApi config = value.api;
            // Calling getClass() throws NullPointerException on a null value, so a missing api or
            // client fails here, before any request work starts.
            config.getClass();
            RequestClient client = config.client;
            client.getClass();
            PurchaseRequest network = new PurchaseRequest(client, params, origin, booleanValue);

            // The request is wrapped so that nothing runs until the chain is subscribed in
            // collectWith, and then it starts on the io pool.
            DeferredSingle task = new DeferredSingle(network, 1);
            TaskScheduler pool = WorkerPools.io();
            ScheduledSingle network1 = StringUtils2.scheduleOn(pool, task, pool);
            // Method reference to RequestFactory.createRequest on the client's factory, used as
            // the mapping step after the scheduled request.
            PaymentActionFunction resultMapper = new PaymentActionFunction(1, client.requestFactory, RequestFactory.class, "createRequest", "createRequest(Lru/rustore/sdk/pay/internal/network/connection/RequestType;)Lru/rustore/sdk/reactive/single/Single;", 0, 0, 23);
            MappedSingle request = SingleChains.then(new MappedSingle(network1, resultMapper, 1), new PaymentActionLambda(26, config));
            InteractorLambda firstStep = new InteractorLambda(value, 0);
            // The interactor's four InteractorLambda steps (codes 0 to 3) run in code order after
            // the request, each consuming the previous step's output.
            MappedSingle handled = SingleChains.then(new MappedSingle(request, firstStep, 0), new InteractorLambda(value, 1));
            InteractorLambda thirdStep = new InteractorLambda(value, 2);
            MappedSingle checked = new MappedSingle(handled, thirdStep, 0);
            InteractorLambda fourthStep = new InteractorLambda(value, 3);
            MappedSingle finished = new MappedSingle(checked, fourthStep, 3);
            PaySheetFlowLambda onBeforeAction = new PaySheetFlowLambda(this, 9, activeData);
            // The last mapping step also gets the active purchase, so it can use its params and
            // origin after the interactor steps.
            MappedSingle purchase = new MappedSingle(finished, onBeforeAction, 1);

            LazyValue scheduler = WorkerPools.poolHolder;
            TaskScheduler pool1 = WorkerPools.main();
            pool1.getClass();
            // Results are delivered on the main pool, so the two callbacks below may touch
            // stateHolder and the router.
            ScheduledSingle workerPool = new ScheduledSingle(purchase, pool1, 0);
            PaymentActionFunction invokable = new PaymentActionFunction(1, this, PurchaseCreationViewModel.class, "proceedSuccessProductPurchase", "proceedSuccessProductPurchase(Lru/rustore/sdk/pay/internal/presentation/viewmodel/purchase/creation/PurchaseCreationViewModel$ContentStateProductData;)V", 0, 0, 21);
            PaymentActionFunction onSelect1;
            onSelect1 = new PaymentActionFunction(1, this, PurchaseCreationViewModel.class, "handleProductPurchaseError", "handleProductPurchaseError(Ljava/lang/Throwable;)V", 0, 0, 22);
            // The handleProductPurchaseError reference takes a Throwable and the
            // proceedSuccessProductPurchase reference takes ContentStateProductData; the handle is
            // stored so onCleared can release it.
            this.disposables.add(EmojiUtils.collectWith(workerPool, onSelect1, invokable));
        } else {
            // With no active purchase, the exception is logged through the error reporter and then
            // sent to handleError, which finishes the sheet with a ProductPurchaseError whose
            // fields are all null, since the state is still LoadingState.
            RuStorePaymentException.RuStorePayInvalidActivePurchase purchase = new RuStorePaymentException.RuStorePayInvalidActivePurchase("No active purchase found on purchase creation screen", null);
            ErrorReporter value2 = (ErrorReporter) this.component.errorReporter.getValue();
            value2.getClass();
            Logging.error(value2.logger, purchase);
            handleError(purchase);
        }

        // Pay sheet events are subscribed on the io pool and observed on main, with
        // ViewModelConsumer codes 11 and 12 given as the two callbacks.
        EventStream mapper = EventStreams.from(((PaySheetEventSource) this.component.paySheetEventSource.getValue()).events.subject);
        LazyValue scheduler1 = WorkerPools.poolHolder;
        this.disposables.add(ErrorTypeResolver.subscribe(ViewUtils.observeOn(StreamOps.subscribeOn(mapper, WorkerPools.io()), WorkerPools.main()), new ViewModelConsumer(this, 11), new ViewModelConsumer(this, 12), 2));
        // Updates of the selected payment method reach ViewModelConsumer 14; onSelectionChanged
        // emits on this same stream when the selection changes.
        this.disposables.add(ErrorTypeResolver.subscribe(ViewUtils.observeOn(StreamOps.subscribeOn(EventStreams.from(((PaymentMethodSelection) this.component.paymentMethodSelection.getValue()).updates), WorkerPools.io()), WorkerPools.main()), null, new ViewModelConsumer(this, 14), 3));
        // Checkout repository state changes reach ViewModelConsumer 13, again delivered on the
        // main pool.
        this.disposables.add(ErrorTypeResolver.subscribe(ViewUtils.observeOn(StreamOps.subscribeOn(EventStreams.from(((CheckoutRepository) this.component.checkoutRepository.getValue()).state.subject), WorkerPools.io()), WorkerPools.main()), null, new ViewModelConsumer(this, 13), 3));
    }

    /**
     * Returns a new list and leaves the input untouched; each item is rebuilt with selected set
     * only when its provider equals the given one, and its availability is kept. Example: items A
     * and B with provider B give A unselected and B selected.
     */
    public static ArrayList markSelected(List list, Provider provider) {
        ArrayList list1 = new ArrayList(CollectionHelpers.sizeOrDefault(list, 10));
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            PaymentMethodItem method = (PaymentMethodItem) iterator.next();
            boolean selected = Connections.areEqual(method.provider, provider);
            Provider itemProvider = method.provider;
            boolean available = method.available;
            itemProvider.getClass();
            list1.add(new PaymentMethodItem(itemProvider, selected, available));
        }
        return list1;
    }

    /**
     * Finishes the sheet for application purchases; when the state is not ApplicationContentState,
     * all three ids in the error are null.
     */
    public static final void handleError(PurchaseCreationViewModel viewModel, Throwable e) {
        Object component = viewModel.stateHolder.value;
        ApplicationContentState state = null;
        if (component instanceof ApplicationContentState) {
            state = (ApplicationContentState) component;
        }

        ApplicationPurchaseInfo info = null;
        if (state != null) {
            info = state.info;
        }
        PurchaseId id = info != null ? info.purchaseId : null;
        InvoiceId invoiceId = info != null ? info.invoiceId : null;
        PurchaseType purchaseType = info != null ? info.purchaseType : null;
        ApplicationPurchaseError error = new ApplicationPurchaseError(id, invoiceId, purchaseType, e);

        PaySheetNavigator paySheet = (PaySheetNavigator) viewModel.component.paySheetNavigator.getValue();
        paySheet.getClass();
        // Passes false as the second argument to finishWithError, as the instance handleError
        // does.
        paySheet.router.finishWithError(error, false);
    }

    /**
     * Releases every stored subscription so no stream callback can reach this object after it is
     * cleared.
     */
    @Override
    public final void onCleared() {
        ArrayList value = this.disposables;
        Iterator iterator = value.iterator();
        while (iterator.hasNext()) {
            Releasable value1 = (Releasable) iterator.next();
            value1.release();
        }
    }

    /**
     * Returns EmptyBadgeState when the feature flag is off, when discount is null, and for
     * EmptyPromotion; otherwise it picks a badge type from the promotion subtype.
     */
    public final BadgeState toPaymentMethodState(Discount method) {
        boolean c = (Boolean) this.featureEnabled.getValue();
        if (!c) {
            return EmptyBadgeState.INSTANCE;
        }

        ((PromotionConfig) this.component.promotionConfig.getValue()).getClass();
        Discount discount = method;

        if (discount == null) {
            return EmptyBadgeState.INSTANCE;
        }
        Promotion prices = discount.promotion;

        // Fixed and range promotions copy their amount or bounds and description into the badge
        // unchanged.
        if (prices instanceof FixedPromotion) {
            FixedPromotion price = (FixedPromotion) prices;
            FixedBadgeState value = new FixedBadgeState(price.amount, price.currency, price.description);
            return value;
        } else if (prices instanceof RangePromotion) {
            RangePromotion price = (RangePromotion) prices;
            RangeBadgeState value = new RangeBadgeState(price.min, price.max, price.description);
            return value;
        } else if (prices instanceof CashbackPromotion) {
            CashbackPromotion price = (CashbackPromotion) prices;
            int cardType = price.value;

            int ordinal = price.kind.ordinal();

            // The mapping depends on the declaration order of the kind enum, so reordering its
            // constants changes which badge is shown.
            switch (ordinal) {
                case 0:
                    PercentBadgeState percentState = new PercentBadgeState(cardType, true, false);
                    return percentState;
                case 1:
                    AmountBadgeState amountState = new AmountBadgeState(cardType, true, false);
                    return amountState;
                case 2:
                    PointsBadgeState pointsState = new PointsBadgeState(cardType, true, false);
                    return pointsState;
                case 3:
                    LevelBadgeState levelState = new LevelBadgeState(cardType);
                    return levelState;
                case 4:
                    SimpleBadgeState simpleState = new SimpleBadgeState(cardType);
                    return simpleState;
                default:
                    Branches.unreachable();
                    return null;
            }

        } else if (!(prices instanceof BonusPromotion)) {
            if (prices instanceof EmptyPromotion) {
                return EmptyBadgeState.INSTANCE;
            }
            Branches.unreachable();
            return null;
        } else {
            // Bonus uses the same ordinal mapping as cashback, differing only in the false second
            // argument to the first three badge types.
            BonusPromotion price = (BonusPromotion) prices;
            int cardType = price.value;

            int ordinal = price.kind.ordinal();

            switch (ordinal) {
                case 0:
                    PercentBadgeState percentState = new PercentBadgeState(cardType, false, false);
                    return percentState;
                case 1:
                    AmountBadgeState amountState = new AmountBadgeState(cardType, false, false);
                    return amountState;
                case 2:
                    PointsBadgeState pointsState = new PointsBadgeState(cardType, false, false);
                    return pointsState;
                case 3:
                    LevelBadgeState levelState = new LevelBadgeState(cardType);
                    return levelState;
                case 4:
                    SimpleBadgeState simpleState = new SimpleBadgeState(cardType);
                    return simpleState;
                default:
                    Branches.unreachable();
                    return null;
            }

        }
    }

    /**
     * Opens the auth screen with the provider's URL; a null URL is logged and treated as a
     * purchase error through handleError.
     */
    public final void openAuthUrl() {
        ServiceLocator component = this.component;
        Url value = ((AuthUrlProvider) component.authUrlProvider.getValue()).getAuthUrl();

        if (value != null) {
            PaySheetNavigator paySheet = (PaySheetNavigator) component.paySheetNavigator.getValue();
            paySheet.getClass();
            paySheet.router.openAuth(value);
            return;
        }

        RuStorePaymentException.RuStorePaymentCommonException exception = new RuStorePaymentException.RuStorePaymentCommonException("Auth url is null on purchase creation screen", null);
        ErrorReporter error = (ErrorReporter) component.errorReporter.getValue();
        error.getClass();
        Logging.error(error.logger, exception);
        handleError(exception);
    }

    /**
     * Some errors lead to another screen instead of ending the sheet; all other errors finish it
     * with a ProductPurchaseError built from the current state.
     */
    public final void handleError(Throwable component) {
        // For a throwable of type et, its Url field a is opened through the router's openAuth and
        // the sheet stays open.
        if (component instanceof ru.rustore.sdk.pay.internal.et) {
            PaySheetNavigator paySheet = (PaySheetNavigator) this.component.paySheetNavigator.getValue();
            Url url = ((ru.rustore.sdk.pay.internal.et) component).a;
            paySheet.getClass();
            url.getClass();
            paySheet.router.openAuth(url);
            return;
        } else if (component instanceof ru.rustore.sdk.pay.internal.vo) {
            PaySheetNavigator paySheet1 = (PaySheetNavigator) this.component.paySheetNavigator.getValue();
            Url url1 = ((ru.rustore.sdk.pay.internal.vo) component).a;
            paySheet1.getClass();
            url1.getClass();
            PaySheetRouter router = paySheet1.router;
            router.getClass();
            androidx.fragment.app.DialogFragment dialog = new SecurityCheckDialog();
            dialog.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("securityCheckUrl", url1)));
            router.showDialog(dialog, new RouterLambda(router, 26, dialog));
            return;
        }

        // Only amount and itemized states carry ProductPurchaseInfo; application and loading
        // states leave every field of the error null.
        PurchaseCreationState component1 = (PurchaseCreationState) this.stateHolder.value;

        ProductPurchaseInfo paymentInfo;

        if (component1 instanceof AmountContentState) {
            AmountContentState state1 = (AmountContentState) component1;
            ProductPurchaseInfo info1 = state1.info;
            paymentInfo = info1;
        } else if (component1 instanceof ItemizedContentState) {
            ItemizedContentState state2 = (ItemizedContentState) component1;
            ProductPurchaseInfo info2 = state2.info;
            paymentInfo = info2;
        } else if (component1 instanceof ApplicationContentState || component1 instanceof LoadingState) {
            paymentInfo = null;
        } else {
            Branches.unreachable();
            return;
        }

        PurchaseId id = null;

        if (paymentInfo != null) {
            PurchaseId value = paymentInfo.purchaseId;
            id = value;
        }
        InvoiceId invoiceId = null;

        if (paymentInfo != null) {
            InvoiceId value1 = paymentInfo.invoiceId;
            invoiceId = value1;
        }
        OrderId orderId = null;

        if (paymentInfo != null) {
            OrderId value2 = paymentInfo.orderId;
            orderId = value2;
        }
        Quantity quantity = null;

        if (paymentInfo != null) {
            Quantity value3 = paymentInfo.details.getQuantity();
            quantity = value3;
        }
        ProductId productId = null;

        if (paymentInfo != null) {
            ProductId value4 = paymentInfo.productId;
            productId = value4;
        }
        PurchaseType purchaseType = null;

        if (paymentInfo != null) {
            PurchaseType value5 = paymentInfo.purchaseType;
            purchaseType = value5;
        }
        ProductType productType = null;

        if (paymentInfo != null) {
            ProductType value6 = paymentInfo.productType;
            productType = value6;
        }
        ProductPurchaseError error;
        // Boxed so it can stay null when there is no purchase info, rather than defaulting to
        // false.
        Boolean bool = null;

        if (paymentInfo != null) {
            bool = Boolean.valueOf(paymentInfo.sandbox);
        }
        error = new ProductPurchaseError(orderId, id, productId, invoiceId, quantity, purchaseType, bool, productType, component);
        PaySheetNavigator paySheet2 = (PaySheetNavigator) this.component.paySheetNavigator.getValue();

        paySheet2.getClass();
        paySheet2.router.finishWithError(error, false);
    }

    /**
     * Choosing PSP cards opens a consent dialog and leaves the selection unchanged; any other
     * provider is stored as the selection and marked in the current state's item list.
     */
    public final void onSelectionChanged(Provider payload) {
        payload.getClass();

        boolean isPspCards = payload instanceof PspCardsProvider;

        if (isPspCards) {
            // The consent dialog needs both purchase info and consent status, which only amount
            // and itemized states hold; in application or loading state the click does nothing.
            PurchaseCreationState component = (PurchaseCreationState) this.stateHolder.value;
            Object info;
            Object status;

            if (component instanceof AmountContentState) {
                AmountContentState state1 = (AmountContentState) component;
                ProductPurchaseInfo info1 = state1.info;
                ConsentStatus value1 = state1.consentStatus;
                info = info1;
                status = value1;
            } else if (component instanceof ItemizedContentState) {
                ItemizedContentState state2 = (ItemizedContentState) component;
                ProductPurchaseInfo info2 = state2.info;
                ConsentStatus value2 = state2.consentStatus;
                info = info2;
                status = value2;
            } else if (component instanceof ApplicationContentState ? true : component instanceof LoadingState) {
                return;
            } else {
                Branches.unreachable();
                return;
            }

            ProductPurchaseInfo purchaseInfo = (ProductPurchaseInfo) info;
            ConsentStatus consentStatus = (ConsentStatus) status;
            PaySheetAnalytics value = (PaySheetAnalytics) this.component.analytics.getValue();
            // The analytics event puts the invoice id under a key derived from the product type
            // code, plus the purchase id and the common params.
            int typeCode = ErrorTypeResolver.typeCode(purchaseInfo.productType);
            InvoiceId invoiceId = purchaseInfo.invoiceId;
            PurchaseId purchaseId = purchaseInfo.purchaseId;
            value.getClass();
            MutableStringMap params = new MutableStringMap();
            params.putAll(value.commonParams.collect());
            ViewUtils.putInvoiceId(params, Helpers.invoiceKey(typeCode), invoiceId);
            params.put("purchaseId", purchaseId.getValue());
            MutableStringMap event = params.build();
            value.tracker.track("PaySheetPaymentPSPCardsClick", event);
            PaySheetNavigator paySheet = (PaySheetNavigator) this.component.paySheetNavigator.getValue();
            PurchaseId dialogPurchaseId = purchaseInfo.purchaseId;
            paySheet.getClass();
            consentStatus.getClass();
            PaySheetRouter router = paySheet.router;
            router.getClass();
            // The dialog receives the consent status and purchase id as arguments, so it can act
            // on this purchase.
            androidx.fragment.app.DialogFragment dialog = new ConsentDialog();
            dialog.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("consentStatus", consentStatus), new kotlin.Pair("purchaseId", dialogPurchaseId)));
            router.showDialog(dialog, new RouterLambda(router, 17, dialog));
            return;
        }

        // The shared selection is written and emitted only when it differs, so picking the same
        // provider twice sends no update to the stream subscribers.
        PaymentMethodSelection value2 = (PaymentMethodSelection) this.component.paymentMethodSelection.getValue();
        if (!Connections.areEqual(value2.selected, payload)) {
            PaymentMethodSelection state4 = (PaymentMethodSelection) this.component.paymentMethodSelection.getValue();
            state4.selected = payload;
            state4.updates.emit(payload);
        }

        // The state is rebuilt with the new marks and provider even when the selection was
        // unchanged, and then the choice is logged.
        PurchaseCreationState component1 = (PurchaseCreationState) this.stateHolder.value;
        if (component1 instanceof ApplicationContentState) {
            StateHolder stateHolder = this.stateHolder;
            ApplicationContentState state5 = (ApplicationContentState) component1;
            List value3 = markSelected(state5.items, payload);
            // Application purchases log with the fixed type code 3, where amount and itemized
            // purchases derive it from their product type.
            stateHolder.update(ApplicationContentState.copy(state5, value3, null, null, null, payload, 190));
            PaySheetAnalytics value6 = (PaySheetAnalytics) this.component.analytics.getValue();
            ApplicationPurchaseInfo paymentInfo = state5.info;
            value6.logMethodSelected(3, paymentInfo.invoiceId, paymentInfo.purchaseId, payload);
        } else if (component1 instanceof AmountContentState) {
            StateHolder stateHolder1 = this.stateHolder;
            AmountContentState state6 = (AmountContentState) component1;
            List value7 = markSelected(state6.items, payload);
            stateHolder1.update(AmountContentState.copy(state6, value7, null, null, null, payload, null, 4030));
            PaySheetAnalytics value13 = (PaySheetAnalytics) this.component.analytics.getValue();
            int typeCode = ErrorTypeResolver.typeCode(state6.info.productType);
            ProductPurchaseInfo purchaseInfo = state6.info;
            value13.logMethodSelected(typeCode, purchaseInfo.invoiceId, purchaseInfo.purchaseId, payload);
        } else if (component1 instanceof ItemizedContentState) {
            StateHolder stateHolder2 = this.stateHolder;
            ItemizedContentState state7 = (ItemizedContentState) component1;
            List value14 = markSelected(state7.items, payload);
            stateHolder2.update(ItemizedContentState.copy(state7, value14, null, null, payload, false, null, 4078));
            PaySheetAnalytics value20 = (PaySheetAnalytics) this.component.analytics.getValue();
            int typeCode = ErrorTypeResolver.typeCode(state7.info.productType);
            ProductPurchaseInfo purchaseInfo = state7.info;
            value20.logMethodSelected(typeCode, purchaseInfo.invoiceId, purchaseInfo.purchaseId, payload);
        } else {
            Connections.areEqual(component1, LoadingState.INSTANCE);
        }

    }

    /**
     * Builds and stores the content state for an amount or itemized purchase from the server
     * extras, then logs the loaded event and the purchase details from that new state.
     */
    public final void applyPurchaseState(PaymentExtras script, ProductPurchaseInfo paymentInfo, boolean refreshed) {
        Provider provider = script.selectedPaymentMethod;

        ConsentStatus consentStatus = script.pspConsentStatus;
        List items = script.paymentMethods;
        Discount discount = script.discount;

        // With no selected method in the extras, the first method in the list is used, or null if
        // the list is empty.
        if (provider == null) {
            provider = (Provider) CollectionUtils.firstOrNull(items);
        }

        ServiceLocator locator = this.component;
        LazyValue settingsLazy = locator.paySheetSettings;
        LazyValue loggerLazy = locator.purchaseDetailsLogger;
        LazyValue modeLazy = locator.purchaseModeProvider;
        LazyValue mapperLazy = locator.resultMapper;
        LazyValue builderLazy = locator.paymentMethodListBuilder;

        PaySheetSettings map = (PaySheetSettings) settingsLazy.getValue();
        boolean enabledFlag = map.config.flags.enabled;

        int scheme = paymentInfo.paymentScheme;
        PurchaseDetails componentImpl = paymentInfo.details;
        // True only for payment scheme 1 with a consent status in blockedConsentStatuses; for
        // example scheme 1 with DENIED gives true, scheme 2 with DENIED gives false.
        boolean c = (scheme == 1) && blockedConsentStatuses.contains(consentStatus);

        boolean isAmountPurchase = componentImpl instanceof AmountPurchaseDetails;
        DefaultInsuranceState paymentMethodInfo = DefaultInsuranceState.INSTANCE;

        if (isAmountPurchase) {
            ((PaymentMethodListBuilder) builderLazy.getValue()).getClass();
            PaymentMethodList payload = PaymentMethodListBuilder.build(items, provider, enabledFlag, c);
            InsuranceState value = ((ResultMapper) mapperLazy.getValue()).map(discount, paymentMethodInfo);
            BadgeState value1 = toPaymentMethodState(discount);
            AmountViewFactory viewFactory = (AmountViewFactory) locator.amountViewFactory.getValue();
            AmountPurchaseDetails details = (AmountPurchaseDetails) componentImpl;
            AmountLabel label = details.amountLabel;
            AmountFormatter credit = viewFactory.formatter;

            script.getClass();
            label.getClass();

            Discount scriptDiscount = script.discount;
            // A breakdown exists only when the extras carry a discount; it supplies total,
            // discount, bonus and final amounts.
            PriceBreakdown breakdown = scriptDiscount != null ? PriceBreakdown.of(scriptDiscount.info) : null;

            AmountView amountView;

            // Without a breakdown the label text is used both as total and as final amount, with
            // no discount or bonus line.
            if (breakdown == null) {
                viewFactory.localizer.getClass();
                // drops a zero kopeck part from the label
                String text = StringUtils3.replace(label.getValue(), ",00", "");
                amountView = new AmountView(text, null, null, text, false);
            } else {
                long total = breakdown.total;
                credit.getClass();
                String totalText = AmountFormatter.format(total);
                long discountAmount = breakdown.discount;
                // Discount and bonus lines are shown only for positive amounts and are prefixed
                // with a minus sign; for example a discount of 0 gives null, so that line is
                // hidden.
                String discountText = discountAmount > 0L ? "-".concat(AmountFormatter.format(discountAmount)) : null;
                long bonus = breakdown.bonus;
                String bonusText = bonus > 0L ? "-".concat(AmountFormatter.format(bonus)) : null;
                String finalText = AmountFormatter.format(breakdown.finalAmount);
                amountView = new AmountView(totalText, discountText, bonusText, finalText, false);
            }

            // Marks the view as processing while the purchase status is PROCESSING.
            boolean processing = details.status == ProductPurchaseStatus.PROCESSING;
            boolean quittance = ((PurchaseModeProvider) modeLazy.getValue()).getMode().quittance;
            PurchaseDetailsLogger detailsLogger = (PurchaseDetailsLogger) loggerLazy.getValue();
            detailsLogger.log();
            // The flag argument is the inverse of refreshed, so a first load and a refresh store
            // different values.
            AmountContentState value4 = new AmountContentState(payload, value, value1, amountView, processing, paymentInfo, provider, quittance, enabledFlag, !refreshed, null, consentStatus);
            this.stateHolder.update(value4);
        } else if (componentImpl instanceof ItemizedPurchaseDetails) {
            ((PaymentMethodListBuilder) builderLazy.getValue()).getClass();

            PaymentMethodList methodList = PaymentMethodListBuilder.build(items, provider, enabledFlag, c);
            InsuranceState insurance = ((ResultMapper) mapperLazy.getValue()).map(discount, paymentMethodInfo);
            BadgeState badgeState = toPaymentMethodState(discount);
            boolean isQuittancePurchase = ((PurchaseModeProvider) modeLazy.getValue()).getMode().quittance;
            // Itemized purchases map their receipt items for display; the amount view is not built
            // in this branch.
            ArrayList receiptItems = ((ReceiptItemMapper) locator.receiptItemMapper.getValue()).map(((ItemizedPurchaseDetails) componentImpl).receiptItems);
            ((PurchaseDetailsLogger) loggerLazy.getValue()).log();

            ItemizedContentState state2 = new ItemizedContentState(methodList, insurance, badgeState, paymentInfo, provider, isQuittancePurchase, enabledFlag, !refreshed, receiptItems, false, null, consentStatus);
            this.stateHolder.update(state2);
        } else {
            Branches.unreachable();
            return;
        }

        PaySheetAnalytics value7 = (PaySheetAnalytics) locator.analytics.getValue();
        int typeCode = ErrorTypeResolver.typeCode(paymentInfo.productType);
        InvoiceId invoiceId = paymentInfo.invoiceId;
        PurchaseId purchaseId = paymentInfo.purchaseId;
        value7.getClass();

        MutableStringMap params = new MutableStringMap();
        params.putAll(value7.commonParams.collect());

        ViewUtils.putInvoiceId(params, Helpers.invoiceKey(typeCode), invoiceId);
        params.put("purchaseId", purchaseId.getValue());

        MutableStringMap event = params.build();

        value7.tracker.track("PaySheetLoaded", event);
        // Must follow the state update, because sendPurchaseDetails reads the details from
        // stateHolder.value.
        sendPurchaseDetails();

    }

    /**
     * Opens one of three offer documents: the PSP offer when the purchase uses payment scheme 1,
     * the mobile payment document when the provider is MobilePaymentProvider, and the card
     * conditions otherwise.
     */
    public final void openOffer() {
        PaySheetNavigator paySheet = (PaySheetNavigator) this.component.paySheetNavigator.getValue();
        PurchaseCreationState component = (PurchaseCreationState) this.stateHolder.value;
        boolean c = false;

        if (component instanceof AmountContentState) {
            AmountContentState state = (AmountContentState) component;
            int scheme = state.info.paymentScheme;

            if (scheme == 1) {
                c = true;
            }
        } else if (component instanceof ItemizedContentState) {
            ItemizedContentState state1 = (ItemizedContentState) component;
            int scheme1 = state1.info.paymentScheme;

            if (scheme1 == 1) {
                c = true;
            }
        } else if (component instanceof ApplicationContentState) {
        } else if (!(component instanceof LoadingState)) {
            Branches.unreachable();
            return;
        }

        // In loading state the provider stays null and scheme is unchecked, so the card conditions
        // document is chosen.
        Provider provider = null;

        if (component instanceof ApplicationContentState) {
            Provider value = ((ApplicationContentState) component).provider;
            provider = value;
        } else if (component instanceof AmountContentState) {
            Provider value1 = ((AmountContentState) component).provider;
            provider = value1;
        } else if (component instanceof ItemizedContentState) {
            Provider value2 = ((ItemizedContentState) component).provider;
            provider = value2;
        } else if (!(component instanceof LoadingState)) {
            Branches.unreachable();
            return;
        }

        String v;

        // Scheme 1 takes priority over the provider check, so a mobile provider under scheme 1
        // still gets the PSP offer.
        if (c) {
            v = "https://money.mail.ru/oferta/dmr_psp_apps";
        } else if (Connections.areEqual(provider, MobilePaymentProvider.INSTANCE)) {
            v = "https://money.mail.ru/img/oferta_mobile.pdf";
        } else {
            v = "https://money.mail.ru/img/cards_conditions.pdf";
        }

        paySheet.getClass();
        paySheet.router.openDocument(v);

    }

    /**
     * Starts payment with the selected provider for the current state; nothing happens when no
     * provider is selected or, for application and amount states, while insurance is still
     * loading.
     */
    public final void handlePaymentMethod() {
        PaymentLauncher value = (PaymentLauncher) this.component.paymentLauncher.getValue();
        PurchaseCreationState component = (PurchaseCreationState) this.stateHolder.value;
        int defaultPrice = 0;
        // Runs right before an interactor starts in the instant and mobile branches, and is handed
        // to launchProductPayment for products.
        ViewModelAction component1 = new ViewModelAction(this, 0);
        // Routes errors from application payment flows and unsupported providers to
        // handleApplicationPurchaseError.
        DispatchFunction thr = new DispatchFunction(1, this, PurchaseCreationViewModel.class, "handleApplicationPurchaseError", "handleApplicationPurchaseError(Ljava/lang/Throwable;)V", 0, 0, 14);
        // Receives the subscription handle from each started payment flow.
        ViewModelConsumer onSub = new ViewModelConsumer(this, 4);

        value.getClass();
        component.getClass();

        if (component instanceof ApplicationContentState) {
            ApplicationContentState state = (ApplicationContentState) component;
            InsuranceState type = state.insurance;

            // An application state with insurance loading falls out of this block; the checks
            // below then do not match it either, so the click is ignored.
            if (!(type instanceof InsuranceLoadingState)) {
                Provider value1 = state.provider;

                if (value1 == null) {
                    return;
                }

                ApplicationPurchaseInfo value2 = state.info;
                PurchaseId purchaseId = value2.purchaseId;
                PaySheetAnalytics paymentVerificationLog = value.analytics;
                InvoiceId invoiceId = value2.invoiceId;
                InsuranceOfferState value3 = null;

                if (type instanceof InsuranceOfferState) {
                    value3 = (InsuranceOfferState) type;
                }

                // The logged price is the insurance offer price when one is shown and 0 otherwise.
                paymentVerificationLog.logPayClicked(3, invoiceId, purchaseId, value1, value3 != null ? value3.info.price : 0);

                // Instant and mobile payments run an interactor with the purchase and invoice ids,
                // delivered on the main pool; the other providers only navigate.
                if (value1 instanceof InstantPaymentProvider) {
                    component1.invoke();
                    InstantPaymentInteractor interactor = value.instantInteractor;
                    ApplicationPurchaseInfo info = state.info;
                    MappedSingle single = interactor.start(info.purchaseId, info.invoiceId);
                    LazyValue scheduler2 = WorkerPools.poolHolder;
                    TaskScheduler mainPool = WorkerPools.main();
                    mainPool.getClass();
                    onSub.invoke(EmojiUtils.collectWith(new ScheduledSingle(single, mainPool, 0), new ErrorCallbackLambda(thr, 1), new PaymentLauncherLambda(value, 2)));
                    return;
                }

                if (value1 instanceof DeeplinkProvider) {
                    PaySheetNavigator navigator = value.navigator;
                    String deeplink = ((DeeplinkProvider) value1).deeplink;
                    navigator.getClass();
                    navigator.router.openDeeplink(deeplink);
                    return;
                }

                if (value1 instanceof CardPaymentProvider) {
                    PaySheetNavigator navigator = value.navigator;
                    navigator.getClass();
                    navigator.router.openCardPayment(purchaseId);
                    return;
                }

                if (value1 instanceof BankAppProvider) {
                    PaySheetNavigator navigator = value.navigator;
                    String bankId = ((BankAppProvider) value1).bankId;
                    navigator.getClass();
                    navigator.router.openBankApp(bankId, purchaseId);
                    return;
                }

                if (value1 instanceof NewCardProvider) {
                    PaySheetNavigator navigator = value.navigator;
                    navigator.getClass();
                    navigator.router.openNewCardPayment(purchaseId);
                    return;
                }

                if (value1 instanceof MobilePaymentProvider) {
                    component1.invoke();
                    MobilePaymentInteractor interactor = value.mobileInteractor;
                    ApplicationPurchaseInfo info = state.info;
                    MappedSingle single = interactor.start(info.purchaseId, info.invoiceId);
                    LazyValue scheduler3 = WorkerPools.poolHolder;
                    TaskScheduler mainPool = WorkerPools.main();
                    mainPool.getClass();
                    onSub.invoke(EmojiUtils.collectWith(new ScheduledSingle(single, mainPool, 0), new ErrorCallbackLambda(thr, 0), new PaymentLauncherLambda(value, 1)));
                    return;
                }

                if (value1 instanceof ExternalPaymentProvider) {
                    PaySheetNavigator navigator = value.navigator;
                    navigator.getClass();
                    navigator.router.openExternalPayment(purchaseId);
                    return;
                }

                // PSP cards and unsupported providers cannot be paid from this branch; the error
                // is logged and handed to the application error handler.
                if (value1 instanceof PspCardsProvider || value1 instanceof UnsupportedProvider) {
                    RuStorePaymentException.RuStorePaymentCommonException exception = new RuStorePaymentException.RuStorePaymentCommonException("Unsupported payment method: " + value1, null);
                    ErrorReporter error = value.errorReporter;
                    error.getClass();
                    Logging.error(error.logger, exception);
                    thr.invoke(exception);
                    return;
                }

                // Provider types not listed above do nothing.
                return;
            }
        }

        if (component instanceof AmountContentState) {
            AmountContentState state5 = (AmountContentState) component;
            InsuranceState insurance = state5.insurance;

            if (!(insurance instanceof InsuranceLoadingState)) {
                Provider provider = state5.provider;

                if (provider != null) {
                    ProductPurchaseInfo info = state5.info;
                    PurchaseId purchaseId = info.purchaseId;
                    InvoiceId invoiceId = info.invoiceId;
                    ProductType productType = info.productType;
                    InsuranceOfferState amountOffer;

                    if (insurance instanceof InsuranceOfferState) {
                        amountOffer = (InsuranceOfferState) insurance;
                    } else {
                        amountOffer = null;
                    }

                    // Amount and itemized purchases are launched through the same launcher method,
                    // with the offer price or 0.
                    value.launchProductPayment(purchaseId, invoiceId, productType, provider, amountOffer != null ? amountOffer.info.price : defaultPrice, component1, onSub);
                    return;
                }
            }
        }

        InsuranceOfferState itemizedOffer = null;
        // Unlike the application and amount branches, this branch does not check whether insurance
        // is still loading.
        if (component instanceof ItemizedContentState) {
            ItemizedContentState state6 = (ItemizedContentState) component;
            Provider provider = state6.provider;

            if (provider != null) {
                ProductPurchaseInfo info = state6.info;
                PurchaseId purchaseId = info.purchaseId;
                InvoiceId invoiceId = info.invoiceId;
                ProductType productType = info.productType;
                InsuranceState insurance = state6.insurance;

                if (insurance instanceof InsuranceOfferState) {
                    itemizedOffer = (InsuranceOfferState) insurance;
                }

                value.launchProductPayment(purchaseId, invoiceId, productType, provider, itemizedOffer != null ? itemizedOffer.info.price : defaultPrice, component1, onSub);
            }
        }
    }

    /**
     * Logs the details shown on the sheet: the offer's service id and price when an insurance
     * offer is present, the type code, the ids, and the providers of all listed methods; in
     * loading state nothing is logged.
     */
    public final void sendPurchaseDetails() {
        PurchaseCreationState component = (PurchaseCreationState) this.stateHolder.value;
        int defaultPrice = 0;

        if (component instanceof ApplicationContentState) {
            PaySheetAnalytics analytics = (PaySheetAnalytics) this.component.analytics.getValue();
            ApplicationContentState state = (ApplicationContentState) component;
            InsuranceState insurance = state.insurance;
            boolean hasOffer = insurance instanceof InsuranceOfferState;
            InsuranceOfferState offer;

            if (hasOffer) {
                offer = (InsuranceOfferState) insurance;
            } else {
                offer = null;
            }

            // Without an offer, the service id is null and the price falls back to 0.
            String serviceId = offer != null ? offer.info.serviceId : null;
            InsuranceOfferState priceOffer = null;
            if (hasOffer) {
                priceOffer = (InsuranceOfferState) insurance;
            }
            int price = priceOffer != null ? priceOffer.info.price : defaultPrice;

            ApplicationPurchaseInfo info = state.info;
            InvoiceId invoiceId = info.invoiceId;
            PurchaseId purchaseId = info.purchaseId;
            Iterable items = state.items;
            // Sized from the item list, with 10 given to sizeOrDefault as the fallback; the order
            // of providers follows the displayed items.
            ArrayList providers = new ArrayList(CollectionHelpers.sizeOrDefault(items, 10));
            for (PaymentMethodItem item : (Iterable<PaymentMethodItem>) items) {
                providers.add(item.provider);
            }

            analytics.logDetails(serviceId, 3, invoiceId, purchaseId, providers, price);
            return;
        }

        // Same as the application branch, except that the type code comes from the product type
        // instead of the fixed 3.
        if (component instanceof AmountContentState) {
            PaySheetAnalytics analytics = (PaySheetAnalytics) this.component.analytics.getValue();
            AmountContentState state = (AmountContentState) component;
            InsuranceState insurance = state.insurance;
            boolean hasOffer = insurance instanceof InsuranceOfferState;
            InsuranceOfferState offer;

            if (hasOffer) {
                offer = (InsuranceOfferState) insurance;
            } else {
                offer = null;
            }

            String serviceId = offer != null ? offer.info.serviceId : null;
            InsuranceOfferState priceOffer = null;
            if (hasOffer) {
                priceOffer = (InsuranceOfferState) insurance;
            }
            int price = priceOffer != null ? priceOffer.info.price : defaultPrice;

            int typeCode = ErrorTypeResolver.typeCode(state.info.productType);
            ProductPurchaseInfo info = state.info;
            InvoiceId invoiceId = info.invoiceId;
            PurchaseId purchaseId = info.purchaseId;
            Iterable items = state.items;
            ArrayList providers = new ArrayList(CollectionHelpers.sizeOrDefault(items, 10));
            for (PaymentMethodItem item : (Iterable<PaymentMethodItem>) items) {
                providers.add(item.provider);
            }

            analytics.logDetails(serviceId, typeCode, invoiceId, purchaseId, providers, price);
            return;
        }

        // Itemized states log the same fields as amount states.
        if (component instanceof ItemizedContentState) {
            PaySheetAnalytics analytics = (PaySheetAnalytics) this.component.analytics.getValue();
            ItemizedContentState state = (ItemizedContentState) component;
            InsuranceState insurance = state.insurance;
            boolean hasOffer = insurance instanceof InsuranceOfferState;
            InsuranceOfferState offer;

            if (hasOffer) {
                offer = (InsuranceOfferState) insurance;
            } else {
                offer = null;
            }

            String serviceId = offer != null ? offer.info.serviceId : null;
            InsuranceOfferState priceOffer = null;
            if (hasOffer) {
                priceOffer = (InsuranceOfferState) insurance;
            }
            int price = priceOffer != null ? priceOffer.info.price : defaultPrice;

            int typeCode = ErrorTypeResolver.typeCode(state.info.productType);
            ProductPurchaseInfo info = state.info;
            InvoiceId invoiceId = info.invoiceId;
            PurchaseId purchaseId = info.purchaseId;
            Iterable items = state.items;
            ArrayList providers = new ArrayList(CollectionHelpers.sizeOrDefault(items, 10));
            for (PaymentMethodItem item : (Iterable<PaymentMethodItem>) items) {
                providers.add(item.provider);
            }

            analytics.logDetails(serviceId, typeCode, invoiceId, purchaseId, providers, price);
        }

    }
}
