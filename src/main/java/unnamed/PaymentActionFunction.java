/*
 * A one-argument Kotlin function reference whose behaviour is chosen by $id. Each case casts the
 * bound receiver and the single argument to the types it needs. Cases map payment responses into
 * payment-info objects, build requests, rebuild an authorized session from JSON, or pass results
 * and errors to view models. Payment mapping cases reject bad URLs by logging through the mapper's
 * error logger, then throwing a common payment exception. Any throwable from any case is rethrown
 * unchanged through sneakyThrow, so callers see the original exception type even when it is
 * checked.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.RuStorePaymentException;
import ru.rustore.sdk.pay.model.Url;

public final class PaymentActionFunction extends FunctionReferenceImpl implements Function1 {
    /**
     * Picks the branch in invoke. It must agree with how the receiver was bound, since every
     * branch casts this.receiver to one fixed type and a mismatch throws ClassCastException.
     */
    public final int $id;

    /**
     * The reflective owner, name and signature name SessionDeserializer.deserialize for every id
     * except 18, which names RequestFactory.createRequest; this metadata changes only what
     * reflection reports about the reference, never which branch invoke runs.
     */
    public PaymentActionFunction(int id, Object thisRef) {
        super(1,
              thisRef,
              id != 18 ? SessionDeserializer.class : RequestFactory.class,
              id != 18 ? "deserialize"   : "createRequest",
              id != 18 ? "deserialize(Ljava/lang/String;)Lru/rustore/sdk/pay/internal/network/session/Session$Authorized;"
                       : "createRequest(Lru/rustore/sdk/pay/internal/network/connection/RequestType;)Lru/rustore/sdk/reactive/single/Single;",
              0);
        $id = id;
    }

    /**
     * Lets the caller supply arity, receiver and all reflective metadata, so one class can
     * describe many targets while still dispatching on id.
     */
    public PaymentActionFunction(int arity, Object receiver, Class owner, String name, String signature, int flags,
            int extraFlags, int id) {
        super(arity, receiver, owner, name, signature, flags);
        this.$id = id;
    }

    @Override
    public final Object invoke(Object p0) {
        // The whole switch sits inside this try, so a throwable from any case reaches sneakyThrow.
        try {
            switch ($id) {
                // Cases 0, 2 and 6 all pass the bound mapper and the response to the static
                // PurchaseResponseMapper.map.
                case 0:
                    return PurchaseResponseMapper.map((PurchaseResponseMapper) this.receiver, (PurchaseResponse) p0);
                // Cases 1, 3, 5, 13, 18, 23 and 25 call createRequest on the bound RequestFactory;
                // any id with no case of its own takes the default branch, which does the same.
                case 1:
                    return ((RequestFactory) this.receiver).createRequest((RequestType) p0);
                case 2:
                    return PurchaseResponseMapper.map((PurchaseResponseMapper) this.receiver, (PurchaseResponse) p0);
                case 3:
                    return ((RequestFactory) this.receiver).createRequest((RequestType) p0);
                // ERIP mapping: both ids are wrapped before the URL check, and a null or blank
                // paymentUrl makes the branch throw instead of returning an info object.
                case 4: {
                    PaymentResponseMapper mapper = (PaymentResponseMapper) this.receiver;
                    PurchaseId purchaseId = new PurchaseId(((PaymentResponse) p0).purchaseId);
                    InvoiceId invoiceId = new InvoiceId(((PaymentResponse) p0).invoiceId);
                    String paymentUrl = ((PaymentResponse) p0).paymentUrl;
                    // Example: null fails, and a URL of three spaces is blank and fails too; any
                    // string with a non-whitespace character passes.
                    if (paymentUrl == null || kotlin.text.StringsKt.isBlank(paymentUrl)) {
                        RuStorePaymentException.RuStorePaymentCommonException exception = new RuStorePaymentException.RuStorePaymentCommonException(
                            "The payment URL for ERIP is invalid", null, 2, null);
                        ErrorLogger errorLogger = mapper.errorLogger;
                        Logging.error(errorLogger.logger, exception);
                        // The failure is logged before the throw, so it is recorded even if a
                        // caller catches the exception.
                        throw exception;
                    }
                    // The raw purchaseType goes through the mapper's purchaseTypeMapper, so the
                    // info holds the mapped type.
                    return new EripPaymentInfo(
                        new Url(paymentUrl),
                        purchaseId,
                        invoiceId,
                        mapper.purchaseTypeMapper.map(((PaymentResponse) p0).purchaseType)
                    );
                }
                case 5:
                    return ((RequestFactory) this.receiver).createRequest((RequestType) p0);
                case 6:
                    return PurchaseResponseMapper.map((PurchaseResponseMapper) this.receiver, (PurchaseResponse) p0);
                // Same steps as the ERIP case, for a mobile phone account payment; only the
                // message and the info type differ.
                case 7: {
                    PaymentResponseMapper mapper = (PaymentResponseMapper) this.receiver;
                    PurchaseId purchaseId = new PurchaseId(((PaymentResponse) p0).purchaseId);
                    InvoiceId invoiceId = new InvoiceId(((PaymentResponse) p0).invoiceId);
                    String paymentUrl = ((PaymentResponse) p0).paymentUrl;
                    if (paymentUrl == null || kotlin.text.StringsKt.isBlank(paymentUrl)) {
                        RuStorePaymentException.RuStorePaymentCommonException exception = new RuStorePaymentException.RuStorePaymentCommonException(
                            "The payment URL for mobile phone account is invalid", null, 2, null);
                        ErrorLogger errorLogger = mapper.errorLogger;
                        Logging.error(errorLogger.logger, exception);
                        throw exception;
                    }
                    return new MobilePaymentInfo(
                        new Url(paymentUrl),
                        purchaseId,
                        invoiceId,
                        mapper.purchaseTypeMapper.map(((PaymentResponse) p0).purchaseType)
                    );
                }
                case 8:
                    // GRANTED only when granted is true, DENIED when it is false. This branch does
                    // not use the receiver.
                    if (((ConsentResponse) p0).granted == true) {
                        return ConsentStatus.GRANTED;
                    }
                    return ConsentStatus.DENIED;
                // New-card payments use the same null-or-blank URL rule as the ERIP and mobile
                // cases.
                case 9: {
                    PaymentResponseMapper mapper = (PaymentResponseMapper) this.receiver;
                    PurchaseId purchaseId = new PurchaseId(((PaymentResponse) p0).purchaseId);
                    InvoiceId invoiceId = new InvoiceId(((PaymentResponse) p0).invoiceId);
                    String paymentUrl = ((PaymentResponse) p0).paymentUrl;
                    if (paymentUrl == null || kotlin.text.StringsKt.isBlank(paymentUrl)) {
                        RuStorePaymentException.RuStorePaymentCommonException exception = new RuStorePaymentException.RuStorePaymentCommonException(
                            "The payment URL for new card is invalid", null, 2, null);
                        ErrorLogger errorLogger = mapper.errorLogger;
                        Logging.error(errorLogger.logger, exception);
                        throw exception;
                    }
                    return new NewCardPaymentInfo(
                        new Url(paymentUrl),
                        purchaseId,
                        invoiceId,
                        mapper.purchaseTypeMapper.map(((PaymentResponse) p0).purchaseType)
                    );
                }
                // Toggles a coupon on the purchase creation screen. A selected coupon is reset.
                // Otherwise the code is applied by a background request, with steps that depend on
                // which of three purchase state types the view model holds. Any other state type
                // is left unchanged.
                case 10: {
                    CouponUnavailableEvent unavailable = CouponUnavailableEvent.INSTANCE;
                    CouponUiModel coupon = (CouponUiModel) p0;
                    final PurchaseCreationViewModel purchaseCreationViewModel = (PurchaseCreationViewModel) this.receiver;
                    CouponApplier couponApplier = (CouponApplier) purchaseCreationViewModel.component.couponApplier.getValue();
                    PurchaseState state = (PurchaseState) purchaseCreationViewModel.stateHolder.value;
                    // These three consumers, built with ids 8, 9 and 10 on the same view model,
                    // are the setState, emitEvent and keepSubscription callbacks used by
                    // CouponApplier and the result handlers.
                    ViewModelConsumer setState = new ViewModelConsumer(purchaseCreationViewModel, 8);
                    ViewModelConsumer emitEvent = new ViewModelConsumer(purchaseCreationViewModel, 9);
                    ViewModelConsumer keepSubscription = new ViewModelConsumer(purchaseCreationViewModel, 10);
                    // A coupon already marked selected goes to resetCoupon, whatever the state
                    // type.
                    if (coupon.selected) {
                        couponApplier.resetCoupon(state, setState, emitEvent, keepSubscription);
                    } else if (state instanceof InvoicePurchaseState) {
                        InvoicePurchaseState invoiceState = (InvoicePurchaseState) state;
                        CouponState couponState = invoiceState.couponState;
                        // While a coupon request is loading, a second tap does nothing: no state
                        // change and no event.
                        if (!(couponState instanceof CouponLoading)) {
                            // A locked state or an already applied coupon emits
                            // CouponUnavailableEvent instead of starting a request.
                            if (!invoiceState.couponLocked && !CouponApplier.isAlreadyApplied(couponState)) {
                                // The state moves to CouponLoading, keeping the current input,
                                // before the request is built. This makes the loading check above
                                // ignore repeat taps until the handler replaces the state.
                                setState.invoke(InvoicePurchaseState.copy(invoiceState, null,
                                        new CouponLoading(invoiceState.couponState.getInput()), null, null, null, 253));
                                InvoiceInfo invoice = invoiceState.invoice;
                                InvoiceId invoiceId = invoice.invoiceId;
                                String code = coupon.couponId;
                                PurchaseId purchaseId = invoice.purchaseId;
                                int position = coupon.segment;
                                PaymentParams params = invoiceState.params;
                                // The handler gets the state as it was before the loading copy,
                                // plus the invoice id and the applier, to build the next state
                                // when the result arrives.
                                InvoiceCouponResultHandler handler = new InvoiceCouponResultHandler(setState, invoiceState,
                                        emitEvent, couponApplier, invoiceId);
                                // The request carries a one-element list with only the tapped
                                // coupon code.
                                List codes = CollectionsKt.listOf(code);
                                CouponRequest request = CouponRequestFactory.create(purchaseId, codes, params);
                                CouponRepository repository = couponApplier.repository;
                                // The repository call for this request is wrapped in a deferred
                                // single, then chained with a ResultTransform over the same
                                // repository and request.
                                DeferredCall call = new DeferredCall(repository, 11, request);
                                DeferredSingle single = new DeferredSingle(call, 1);
                                ResultTransform transform = new ResultTransform(repository, 0, request);
                                ChainedSingle chained = new ChainedSingle(single, transform, 1);
                                SchedulerConfig defaultConfig = SchedulerRegistry.DEFAULT;
                                TaskScheduler scheduler = SchedulerRegistry.background();
                                // The chained single runs on the scheduler from
                                // SchedulerRegistry.background(), and its subscription is kept
                                // through keepSubscription. The invoice path gives
                                // CouponRequestCallback the fixed type code 3, while the other two
                                // paths pass the normalized typeCode.
                                keepSubscription.invoke(Subscriptions.subscribe(new ScheduledSingle(chained, scheduler, 0),
                                        new ResultHandlerAdapter(handler, 0),
                                        new CouponRequestCallback(couponApplier, code, 3, invoiceId, position, 0)));
                            } else {
                                emitEvent.invoke(unavailable);
                            }
                        }
                    } else if (state instanceof ProductPurchaseState) {
                        // Product purchases follow the invoice steps, except the purchase's type
                        // code is normalized first and passed to both the handler and the
                        // callback.
                        ProductPurchaseState productState = (ProductPurchaseState) state;
                        if (!(productState.couponState instanceof CouponLoading)) {
                            int typeCode = PaymentTypeCodes.normalize(productState.purchase.typeCode);
                            if (!productState.couponLocked && !CouponApplier.isAlreadyApplied(productState.couponState)) {
                                setState.invoke(ProductPurchaseState.copy(productState, null,
                                        new CouponLoading(productState.couponState.getInput()), null, null, null, null, 4093));
                                PurchaseInfo purchase = productState.purchase;
                                InvoiceId invoiceId = purchase.invoiceId;
                                String code = coupon.couponId;
                                PurchaseId purchaseId = purchase.purchaseId;
                                int position = coupon.segment;
                                PaymentParams params = productState.params;
                                // Built with a final flag of 0; the confirmed-state branch passes
                                // 1 to the same handler type.
                                PurchaseCouponResultHandler handler = new PurchaseCouponResultHandler(setState, productState,
                                        emitEvent, couponApplier, typeCode, invoiceId, 0);
                                List codes = CollectionsKt.listOf(code);
                                CouponRequest request = CouponRequestFactory.create(purchaseId, codes, params);
                                CouponRepository repository = couponApplier.repository;
                                DeferredCall call = new DeferredCall(repository, 11, request);
                                DeferredSingle single = new DeferredSingle(call, 1);
                                ResultTransform transform = new ResultTransform(repository, 0, request);
                                ChainedSingle chained = new ChainedSingle(single, transform, 1);
                                SchedulerConfig defaultConfig = SchedulerRegistry.DEFAULT;
                                TaskScheduler scheduler = SchedulerRegistry.background();
                                keepSubscription.invoke(Subscriptions.subscribe(new ScheduledSingle(chained, scheduler, 0),
                                        new ResultHandlerAdapter(handler, 0),
                                        new CouponRequestCallback(couponApplier, code, typeCode, invoiceId, position, 0)));
                            } else {
                                emitEvent.invoke(unavailable);
                            }
                        }
                    } else if (state instanceof ConfirmedPurchaseState) {
                        // Confirmed purchases have no couponLocked check, so only an already
                        // applied coupon emits the unavailable event here.
                        ConfirmedPurchaseState confirmedState = (ConfirmedPurchaseState) state;
                        if (!(confirmedState.couponState instanceof CouponLoading)) {
                            int typeCode = PaymentTypeCodes.normalize(confirmedState.purchase.typeCode);
                            if (CouponApplier.isAlreadyApplied(confirmedState.couponState)) {
                                emitEvent.invoke(unavailable);
                            } else {
                                // Unlike the other two loading copies, this one also passes false
                                // for one state field.
                                setState.invoke(ConfirmedPurchaseState.copy(confirmedState, null,
                                        new CouponLoading(confirmedState.couponState.getInput()), null, null, false, null, 4093));
                                PurchaseInfo purchase = confirmedState.purchase;
                                InvoiceId invoiceId = purchase.invoiceId;
                                String code = coupon.couponId;
                                PurchaseId purchaseId = purchase.purchaseId;
                                int position = coupon.segment;
                                PaymentParams params = confirmedState.params;
                                PurchaseCouponResultHandler handler = new PurchaseCouponResultHandler(setState, confirmedState,
                                        emitEvent, couponApplier, typeCode, invoiceId, 1);
                                List codes = CollectionsKt.listOf(code);
                                CouponRequest request = CouponRequestFactory.create(purchaseId, codes, params);
                                CouponRepository repository = couponApplier.repository;
                                DeferredCall call = new DeferredCall(repository, 11, request);
                                DeferredSingle single = new DeferredSingle(call, 1);
                                ResultTransform transform = new ResultTransform(repository, 0, request);
                                ChainedSingle chained = new ChainedSingle(single, transform, 1);
                                SchedulerConfig defaultConfig = SchedulerRegistry.DEFAULT;
                                TaskScheduler scheduler = SchedulerRegistry.background();
                                keepSubscription.invoke(Subscriptions.subscribe(new ScheduledSingle(chained, scheduler, 0),
                                        new ResultHandlerAdapter(handler, 0),
                                        new CouponRequestCallback(couponApplier, code, typeCode, invoiceId, position, 0)));
                            }
                        }
                    }
                    // Every path returns Unit, including ignored taps and state types that match
                    // no branch; coupon results arrive later through the handler.
                    return Unit.INSTANCE;
                }
                case 11: {
                    PaymentResponseMapper mapper = (PaymentResponseMapper) this.receiver;
                    PurchaseId purchaseId = new PurchaseId(((PaymentResponse) p0).purchaseId);
                    InvoiceId invoiceId = new InvoiceId(((PaymentResponse) p0).invoiceId);
                    String paymentUrl = ((PaymentResponse) p0).paymentUrl;
                    // A missing URL is allowed for saved cards; only a blank one is rejected.
                    if (paymentUrl != null && kotlin.text.StringsKt.isBlank(paymentUrl)) {
                        RuStorePaymentException.RuStorePaymentCommonException exception = new RuStorePaymentException.RuStorePaymentCommonException(
                            "The payment URL for saved card is invalid", null, 2, null);
                        ErrorLogger errorLogger = mapper.errorLogger;
                        Logging.error(errorLogger.logger, exception);
                        throw exception;
                    }
                    // Example: a null paymentUrl yields a SavedCardPaymentInfo with a null url,
                    // and a non-blank one yields an info wrapping new Url(paymentUrl).
                    Url url = (paymentUrl == null) ? null : new Url(paymentUrl);
                    return new SavedCardPaymentInfo(
                        url,
                        purchaseId,
                        invoiceId,
                        mapper.purchaseTypeMapper.map(((PaymentResponse) p0).purchaseType)
                    );
                }
                // Passes the chosen provider to the view model and returns Unit, because a
                // Function1 must return a value.
                case 12:
                    ((PurchaseCreationViewModel) this.receiver).onSelectionChanged((Provider) p0);
                    return Unit.INSTANCE;
                case 13:
                    return ((RequestFactory) this.receiver).createRequest((RequestType) p0);
                // Cases 14 and 19 both hand the throwable to PaySheetViewModel.handleError.
                case 14:
                    ((PaySheetViewModel) this.receiver).handleError((Throwable) p0);
                    return Unit.INSTANCE;
                // SberPay mapping follows the same null-or-blank URL rule and error logging as the
                // ERIP case.
                case 15: {
                    PaymentResponseMapper mapper = (PaymentResponseMapper) this.receiver;
                    PurchaseId purchaseId = new PurchaseId(((PaymentResponse) p0).purchaseId);
                    InvoiceId invoiceId = new InvoiceId(((PaymentResponse) p0).invoiceId);
                    String paymentUrl = ((PaymentResponse) p0).paymentUrl;
                    if (paymentUrl == null || kotlin.text.StringsKt.isBlank(paymentUrl)) {
                        RuStorePaymentException.RuStorePaymentCommonException exception = new RuStorePaymentException.RuStorePaymentCommonException(
                            "The payment URL for sber pay is invalid", null, 2, null);
                        ErrorLogger errorLogger = mapper.errorLogger;
                        Logging.error(errorLogger.logger, exception);
                        throw exception;
                    }
                    return new SberPayInfo(
                        new Url(paymentUrl),
                        purchaseId,
                        invoiceId,
                        mapper.purchaseTypeMapper.map(((PaymentResponse) p0).purchaseType)
                    );
                }
                // Rebuilds an authorized session from a JSON string. Any parse failure is turned
                // into a logged common payment exception whose message carries the cause's
                // message.
                case 16: {
                    SessionDeserializer deserializer = (SessionDeserializer) this.receiver;
                    Object authorized;
                    // Parsing runs in its own try, so a JSON error becomes a kotlin.Result.Failure
                    // value instead of escaping straight to the outer handler.
                    try {
                        JSONObject json = new JSONObject((String) p0);
                        // getString throws when paymentBaseUrl or token is missing, so both fields
                        // are required.
                        String paymentBaseUrl = json.getString("paymentBaseUrl");
                        String token = json.getString("token");
                        // sandboxEnabled is false when absent; when present it must read as a
                        // boolean, or getBoolean throws and the parse fails.
                        boolean has = json.has("sandboxEnabled");
                        boolean sandboxEnabled = has ? json.getBoolean("sandboxEnabled") : false;
                        Map extras = deserializer.mapParser.parse(json);
                        // whitelabel falls back to false, and optString returns an empty string
                        // when deviceId is absent.
                        boolean whitelabel = json.optBoolean("whitelabel", false);
                        String deviceId = json.optString("deviceId");
                        // An empty deviceId is stored as null, so absent and empty ids look the
                        // same to later code.
                        authorized = new Authorized(
                            paymentBaseUrl,
                            token,
                            sandboxEnabled,
                            extras,
                            whitelabel,
                            deviceId.length() > 0 ? deviceId : null
                        );
                    } catch (Throwable error) {
                        authorized = new kotlin.Result.Failure(error);
                    }
                    // exceptionOrNull tells the Failure wrapper apart from a successful value; on
                    // success the object is cast back to Authorized.
                    Throwable failure = ResultUtils.exceptionOrNull(authorized);
                    if (failure == null) {
                        return (Authorized) authorized;
                    } else {
                        // Example: JSON without token gives "Error deserialization of authorized
                        // session. Message: " followed by the JSONException text; a throwable with
                        // no message gives "Message: null".
                        String message = "Error deserialization of authorized session. ".concat("Message: " + failure.getMessage());
                        RuStorePaymentException.RuStorePaymentCommonException exception = new RuStorePaymentException.RuStorePaymentCommonException(
                            message, null, 2, null);
                        ErrorLogger errorLogger = deserializer.errorLogger;
                        Logging.error(errorLogger.logger, exception);
                        throw exception;
                    }
                }
                // SBP mapping uses the same URL rule as the other redirect-based payment cases.
                case 17: {
                    PaymentResponseMapper mapper = (PaymentResponseMapper) this.receiver;
                    PurchaseId purchaseId = new PurchaseId(((PaymentResponse) p0).purchaseId);
                    InvoiceId invoiceId = new InvoiceId(((PaymentResponse) p0).invoiceId);
                    String paymentUrl = ((PaymentResponse) p0).paymentUrl;
                    if (paymentUrl == null || kotlin.text.StringsKt.isBlank(paymentUrl)) {
                        RuStorePaymentException.RuStorePaymentCommonException exception = new RuStorePaymentException.RuStorePaymentCommonException(
                            "The payment URL for sbp is invalid", null, 2, null);
                        ErrorLogger errorLogger = mapper.errorLogger;
                        Logging.error(errorLogger.logger, exception);
                        throw exception;
                    }
                    return new SbpPaymentInfo(
                        new Url(paymentUrl),
                        purchaseId,
                        invoiceId,
                        mapper.purchaseTypeMapper.map(((PaymentResponse) p0).purchaseType)
                    );
                }
                case 18:
                    return ((RequestFactory) this.receiver).createRequest((RequestType) p0);
                case 19:
                    ((PaySheetViewModel) this.receiver).handleError((Throwable) p0);
                    return Unit.INSTANCE;
                // Direct payments need no URL, so nothing is checked; only the two ids and the
                // mapped purchase type are copied.
                case 20: {
                    PaymentResponseMapper mapper = (PaymentResponseMapper) this.receiver;
                    return new DirectPaymentInfo(
                        new PurchaseId(((PaymentResponse) p0).purchaseId),
                        new InvoiceId(((PaymentResponse) p0).invoiceId),
                        mapper.purchaseTypeMapper.map(((PaymentResponse) p0).purchaseType)
                    );
                }
                // Runs after a purchase loads. When consentMode is 1 and the PSP consent status is
                // NOT_REQUESTED, it opens the consent dialog instead of applying the state.
                // Otherwise it passes the loaded config, purchase and updated flag to
                // applyPurchaseState.
                case 21: {
                    final PurchaseCreationViewModel purchaseCreationViewModel2 = (PurchaseCreationViewModel) this.receiver;
                    PurchaseLoadResult loadResult = (PurchaseLoadResult) p0;
                    Set blockedStatuses = PurchaseCreationViewModel.blockedConsentStatuses;
                    PaymentExtras config = loadResult.config;
                    PurchaseInfo purchase = loadResult.purchase;
                    boolean updated = loadResult.updated;
                    if (purchase.consentMode == 1 && config.pspConsentStatus == ConsentStatus.NOT_REQUESTED) {
                        ConsentDialogLauncher launcher = (ConsentDialogLauncher) purchaseCreationViewModel2.component.consentDialogLauncher.getValue();
                        Pair[] arguments = new Pair[2];
                        ConsentStatus status = config.pspConsentStatus;
                        PurchaseId purchaseId = purchase.purchaseId;
                        DialogNavigator navigator = launcher.navigator;
                        DialogFragment dialog = new ConsentDialog();
                        arguments[0] = new Pair("consentStatus", status);
                        arguments[1] = new Pair("purchaseId", purchaseId);
                        // Values placed in fragment arguments survive fragment recreation, unlike
                        // constructor parameters.
                        dialog.setArguments(BundleKt.bundleOf(arguments));
                        // The show call also gets a DialogShowAction built from the same navigator
                        // and dialog.
                        navigator.show(dialog, new DialogShowAction(navigator, 17, dialog));
                    } else {
                        purchaseCreationViewModel2.applyPurchaseState(config, purchase, updated);
                    }
                    return Unit.INSTANCE;
                }
                // Load failures on the purchase creation screen go to the view model's handleError
                // and return Unit.
                case 22: {
                    final PurchaseCreationViewModel purchaseCreationViewModel3 = (PurchaseCreationViewModel) this.receiver;
                    Set blockedStatuses = PurchaseCreationViewModel.blockedConsentStatuses;
                    purchaseCreationViewModel3.handleError((Throwable) p0);
                    return Unit.INSTANCE;
                }
                case 23:
                    return ((RequestFactory) this.receiver).createRequest((RequestType) p0);
                // Reacts to the result of an external payment. Types other than success and
                // rejection are ignored.
                case 24: {
                    ExternalPaymentResult result = (ExternalPaymentResult) p0;
                    ExternalPaymentViewModel viewModel = (ExternalPaymentViewModel) this.receiver;
                    // Success navigates to the result screen only when the current state is
                    // ExternalPaymentReady, carrying that state's result; success in any other
                    // state does nothing.
                    if (result instanceof ExternalPaymentSuccess) {
                        ExternalPaymentState state = (ExternalPaymentState) viewModel.stateHolder.value;
                        if (state instanceof ExternalPaymentReady) {
                            PaymentResultDestination destination = new PaymentResultDestination(((ExternalPaymentReady) state).result);
                            PaymentResultLauncher launcher = (PaymentResultLauncher) viewModel.component.paymentResultLauncher.getValue();
                            launcher.router.navigate(destination, false);
                        }
                    } else if (result instanceof ExternalPaymentRejected) {
                        // A rejection is wrapped in a common payment exception and handled like
                        // other errors.
                        viewModel.handleError(new RuStorePaymentException.RuStorePaymentCommonException(
                            "External payment was rejected", null, 2, null));
                    }
                    return Unit.INSTANCE;
                }
                case 25:
                    return ((RequestFactory) this.receiver).createRequest((RequestType) p0);
                // Case 26 passes the throwable to ExternalPaymentViewModel.handleError.
                case 26:
                    ((ExternalPaymentViewModel) this.receiver).handleError((Throwable) p0);
                    return Unit.INSTANCE;
                default:
                    return ((RequestFactory) this.receiver).createRequest((RequestType) p0);
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws; writing throw here lets the method end on this path
            // without a return value.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked exception passes through without being
        // declared or wrapped.
        throw (T) thrown;
    }
}
