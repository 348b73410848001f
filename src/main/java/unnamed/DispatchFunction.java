/*
 * Adapts many single-argument callbacks to Kotlin's Function1 by binding a receiver object and
 * letting switchId choose which of its operations invoke runs. Most branches cast the argument,
 * stop on null, call one member of the receiver and return Unit.INSTANCE. Others return what the
 * callee returns, such as a rendered page, a built request or a parsed payment DTO. Larger
 * branches hold logic inline: feeding a page record to a dispatcher's sinks, finishing a page load
 * in a browser tab, turning a payment-methods response into PaymentExtras, recording a chosen
 * payment method, reacting to a boolean in the purchase-creation flow, and starting an SBP payment
 * request chain. Any throwable raised in a branch leaves invoke unchanged through rethrow.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import ru.rustore.sdk.pay.model.AmountLabel;
import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.RuStorePaymentException;
import ru.rustore.sdk.pay.model.Url;

/**
 * One class serves every bound reference. The receiver and the switchId given at construction
 * decide which branch each later invoke takes. The receiver's runtime type must match the cast in
 * that branch, or invoke throws ClassCastException.
 */
public final class DispatchFunction extends FunctionReferenceImpl implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 to 28 each have their own case. Any other value falls
     * to the default branch, which treats the receiver as an SbpPayViewModel.
     */
    public final int switchId;

    /**
     * Passes arity, receiver, owner, name, signature and flags to FunctionReferenceImpl, whose
     * receiver field every branch below casts. switchId is kept here to pick the branch.
     */
    public DispatchFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int switchId) {
        super(arity, receiver, owner, name, signature, flags);
        this.switchId = switchId;
    }

    /**
     * Takes exactly one argument, as Function1 requires. Its expected type depends on switchId,
     * and an argument of another type ends in ClassCastException.
     */
    @Override
    public final Object invoke(Object value) {
    // Wraps the whole dispatch, so any throwable, checked or not, reaches the caller through
    // rethrow without being wrapped.
    try {
        int id = this.switchId;
        // Locals declared before the switch are shared by several branches. discount is filled in
        // case 12, result is returned by case 13, flag marks a step to be finished in case 28, and
        // trueValue is the Boolean that case 6 returns.
        Discount discount = null;
        Object result = null;
        int flag = 0;
        boolean trueValue = true;
        // Each switchId forwards to a different member of the bound receiver.
        switch (id) {
            case 0: {
                BrowserArgs event = (BrowserArgs) value;
                // getClass() on a null argument throws NullPointerException, so a null event never
                // reaches onBottomSheet. The same guard is used on arguments and receivers
                // throughout.
                event.getClass();
                ((ActivityCallbacks) this.receiver).onBottomSheet(event);
                return Unit.INSTANCE;
            }

            case 1: {
                UrlTask urlTask = (UrlTask) value;

                urlTask.getClass(); ((ActivityCallbacks) this.receiver).onMsgBox(urlTask);

                return Unit.INSTANCE;
            }

            case 2: {
                PlanetArgs planetArgs = (PlanetArgs) value;

                planetArgs.getClass(); ((ActivityCallbacks) this.receiver).onNote(planetArgs);

                return Unit.INSTANCE;
            }

            // Feeds a page record to the dispatcher. Both sinks are reset first, then the page's
            // tags are dispatched. Finally the page text is mapped through the tab's asset updater
            // and handed to a ReportManagerHolder.
            case 3: {
                PageRecord page = (PageRecord) value;

                page.getClass();

                EventDispatcher dispatcher = (EventDispatcher) this.receiver;

                dispatcher.getClass();
                // textSink and colorSink may be null, and each is touched only when present.
                IrcEventListener ircListener = dispatcher.textSink;

                if (ircListener != null) {
                    // The listener is reset before the tags are dispatched and before textFor is
                    // asked for this page's text.
                    ircListener.reset();
                }

                ThemeColorizer colorizer = dispatcher.colorSink;

                if (colorizer != null) {
                    // The animating flag and the three has-color flags are cleared before the
                    // ColorizerTask is posted. The task therefore runs against a colorizer with no
                    // base, tint or text color that is not animating.
                    colorizer.animating = false;
                    colorizer.hasBaseColor = false;
                    colorizer.hasTintColor = false;
                    colorizer.hasTextColor = false;

                    colorizer.rootView.post(new ColorizerTask(colorizer, 1));
                }

                dispatcher.dispatch(page.tags);
                BrowserTab sink = dispatcher.sinkA;
                String text;

                // Text comes from textSink first. eventLog is the fallback when there is no
                // listener or it returns null for this page. Example: with textSink present but
                // textFor(page) returning null, text becomes eventLog.invoke(page).
                if (ircListener == null || (text = ircListener.textFor(page)) == null) {
                    text = (String) dispatcher.eventLog.invoke(page);
                }

                // The text starts a one-value chain mapped through the tab's WebAssetUpdater.
                // ReportManagerHolder receives the outcome, together with the same sink and text.
                RequestChain requestChain = new RequestChain(1, text);
                WebAssetUpdater assetUpdater = new WebAssetUpdater(sink, 1);
                ValueTransform wrapper = assetUpdater::invoke;
                // The chain executes on FactoryHolder.primaryFactory, and its result is delivered
                // on the main thread.
                requestChain.map(wrapper).subscribeOn(new TaskScheduler((java.util.concurrent.Executor) FactoryHolder.primaryFactory.getValue())).observeOn(SchedulerProvider.main()).subscribe(new ReportManagerHolder(sink, text, 11, false));

                return Unit.INSTANCE;
            }

            // Cases 4, 7 and 8 all do the same thing: they forward a non-null BrowserEvent to the
            // tab's handleEvent.
            case 4: {
                BrowserEvent event = (BrowserEvent) value;

                event.getClass(); ((BrowserTab) this.receiver).handleEvent(event);

                return Unit.INSTANCE;
            }

            // Finishes a page load. It stops backTimer and clears loading. Then, only if a page is
            // pending, it stores the position and offset from pageInfo on the current page, pushes
            // that page onto historyStack and makes the pending page current.
            case 5: {
                PageInfo pageInfo = (PageInfo) value;
                pageInfo.getClass();

                BrowserTab browser = (BrowserTab) this.receiver;

                browser.getClass();
                browser.backTimer.cancel();
                browser.loading = false;
                PageRecord pending = browser.pendingPage;

                // With no pending page, the call only stops the timer and clears loading; history
                // and currentPage stay as they were.
                if (pending != null) {
                    PageRecord current = browser.currentPage;

                    // When no page is current yet, for example on the first load, nothing is
                    // pushed to history.
                    if (current != null) {
                        current.savedPosition = pageInfo.position;
                        current.savedOffset = pageInfo.offset;
                        browser.historyStack.add(current);
                    }

                    browser.currentPage = pending;
                    // pageListener is told of the new page only after currentPage already points
                    // to it.
                    browser.pageListener.invoke(pending);
                }

                return Unit.INSTANCE;
            }

            case 6: {
                // Unboxing the argument throws NullPointerException on null. timer is cancelled
                // for either value. true returns Boolean true without calling navigateBack, while
                // false returns whatever navigateBack gives.
                boolean booleanValue = (Boolean) value;
                BrowserTab browser = (BrowserTab) this.receiver;
                browser.timer.cancel();

                return (!booleanValue ? browser.navigateBack() : trueValue);
            }

            case 7: {
                BrowserEvent event = (BrowserEvent) value;
                event.getClass(); ((BrowserTab) this.receiver).handleEvent(event);

                return Unit.INSTANCE;
            }

            case 8: {
                BrowserEvent event = (BrowserEvent) value;
                event.getClass(); ((BrowserTab) this.receiver).handleEvent(event);

                return Unit.INSTANCE;
            }

            case 9: {
                PageRecord page = (PageRecord) value;
                // Unlike most branches, this one returns the render result instead of Unit.INSTANCE.
                page.getClass(); return ((HtmlTemplate) this.receiver).render(page);
            }

            // Cases 10, 11, 14 and 24 route a Throwable to an error handler of the receiver and
            // return Unit.INSTANCE. Case 14 calls a static handleError with the view model as its
            // first argument.
            case 10: {
                CaptchaViewModel captcha = (CaptchaViewModel) this.receiver;
                Throwable e = (Throwable) value;
                captcha.reportError(e);
                return Unit.INSTANCE;
            }

            case 11: {
                PurchaseViewModel viewModel = (PurchaseViewModel) this.receiver;
                Throwable e = (Throwable) value;
                e.getClass();
                viewModel.handleError(e);
                return Unit.INSTANCE;
            }

            // Converts a PaymentMethodsDto into PaymentExtras. Each listed method is mapped to a
            // Provider, and the selected method, discount and consent status are mapped when
            // present. An empty method list is reported and thrown instead.
            case 12: {
                PaymentMethodsDto response = (PaymentMethodsDto) value;

                response.getClass();

                PaymentMethodsLoader owner = (PaymentMethodsLoader) this.receiver;

                owner.getClass();

                MethodListDto methodList = response.methodList;
                Iterable methods = methodList.items;

                PaymentMethodMapper mapper = owner.methodMapper;

                // The capacity from CollectionUtil.sizeOrDefault is only a starting size; the
                // ArrayList grows as needed, and the mapped list keeps the order of
                // methodList.items.
                ArrayList list = new ArrayList<>(CollectionUtil.sizeOrDefault(methods, 10));

                for (MethodDto s : (Iterable<MethodDto>) methods) {
                    // map is static, so mapper is dereferenced here only to throw
                    // NullPointerException if methodMapper is null.
                    mapper.getClass();
                    list.add(PaymentMethodMapper.map(s));
                }

                // Selection, discount and consent are read only when at least one method was
                // mapped. For example, three method DTOs give a list of three Providers and
                // continue here.
                if (!list.isEmpty()) {
                    MethodDto selectedMethod = methodList.selected;
                    Provider provider;

                    // A null selected method leaves provider null in the resulting PaymentExtras.
                    if (selectedMethod != null) {
                        mapper.getClass();
                        provider = PaymentMethodMapper.map(selectedMethod);
                    } else {
                        provider = null;
                    }

                    DiscountDto discountInfo = response.discountDto;

                    // discount stays null when the response carries no discount info.
                    if (discountInfo != null) {
                        discount = owner.discountMapper.map(discountInfo);
                        result = discount;
                    }

                    String status = response.consentStatus;
                    ConsentStatus consent;
                    if (status != null) {
                        // The switch narrows on String.hashCode, and equals confirms the match.
                        // Only the exact strings NOT_REQUIRED, GRANTED, NOT_REQUESTED and DENIED
                        // map to their constants. Any other value, including a different case such
                        // as granted, or a null status gives ConsentStatus.NONE.
                        switch (status.hashCode()) {
                            case -1888946261:
                                if (status.equals("NOT_REQUIRED")) {
                                    consent = ConsentStatus.NOT_REQUIRED;
                                } else {
                                    consent = ConsentStatus.NONE;
                                }
                                break;
                            case 998277787:
                                if (status.equals("GRANTED")) {
                                    consent = ConsentStatus.GRANTED;
                                } else {
                                    consent = ConsentStatus.NONE;
                                }
                                break;
                            case 1568558274:
                                if (status.equals("NOT_REQUESTED")) {
                                    consent = ConsentStatus.NOT_REQUESTED;
                                } else {
                                    consent = ConsentStatus.NONE;
                                }
                                break;
                            case 2012901275:
                                if (status.equals("DENIED")) {
                                    consent = ConsentStatus.DENIED;
                                } else {
                                    consent = ConsentStatus.NONE;
                                }
                                break;
                            default:
                                consent = ConsentStatus.NONE;
                                break;
                        }
                    } else {
                        consent = ConsentStatus.NONE;
                    }

                    return new PaymentExtras(list, provider, discount, consent);
                }

                // With no methods, the error is passed to TracerContext.report with the reporter's
                // tracer before it is thrown. The throw then leaves invoke through the outer catch
                // unchanged.
                RuStorePaymentException.RuStorePaymentCommonException e = new RuStorePaymentException.RuStorePaymentCommonException("Empty payment methods", null, 2, null);
                SslErrorReporter reporter = owner.errorReporter;
                reporter.getClass();
                TracerContext.report(reporter.tracer, e);

                throw e;
            }

            // Records p as the chosen payment method. It rebuilds the item list with the selection
            // moved to p, sends an analytics event when payment info exists, and publishes
            // non-transient methods to MethodSelection. It then stores a new PaymentMethodsState.
            case 13: {
                Provider p = (Provider) value;
                p.getClass();

                PaymentMethodsViewModel owner = (PaymentMethodsViewModel) this.receiver;
                owner.getClass();

                Object state = owner.stateStore.value;
                PaymentMethodsState stateValue;

                // stateStore may hold another state type. In that case stateValue is null, and the
                // branch only returns Unit.INSTANCE without changing anything.
                if ((state instanceof PaymentMethodsState)) {
                    stateValue = (PaymentMethodsState) state;
                }
                else {
                    stateValue = null;
                }

                if (stateValue != null) {
                    Iterable items = stateValue.items;
                    ArrayList list = new ArrayList<>(CollectionUtil.sizeOrDefault(items, 10));
                    // Each MethodOption is rebuilt with selected set only when its method equals p
                    // by Connections.equal, while StaticItem entries are kept as they are.
                    // Example: options A and B with B selected and p equal to A give A selected
                    // and B not.
                    for (MethodItem item : (Iterable<MethodItem>) items) {

                        if (!(item instanceof MethodOption)) {
                            if (!(item instanceof StaticItem)) {
                                FatalErrors.noBranchMatched();
                                return result;
                            }
                        }
                        else {
                            MethodOption option = (MethodOption) item;
                            boolean selected = Connections.equal(option.method, p);
                            Provider method = option.method;
                            boolean whiteLabel = option.whiteLabelEnabled;
                            method.getClass();

                            // A new MethodOption replaces the old one and keeps its method and
                            // whiteLabelEnabled.
                            item = new MethodOption(method, selected, whiteLabel);
                        }

                        list.add(item);
                    }
                    PaymentInfo info = owner.paymentInfo;

                    // Analytics is sent only when paymentInfo is set. The
                    // PaySheetPaymentMethodSelect event carries the base parameters, payment type,
                    // invoice and purchase ids and method type, plus the bank name when p is a
                    // BankMethod.
                    if (info != null) {
                        AnalyticsTracker value2 = (AnalyticsTracker) owner.components.analytics.getValue();
                        value2.getClass();
                        MutableStringMap params = new MutableStringMap();
                        params.putAll(value2.baseParams.get());
                        params.put("rustore_payment", Helpers.format(info.type));
                        params.put("invoiceId", info.invoiceId.getValue());
                        params.put("purchaseId", info.purchaseId.getValue());
                        params.put("method_type", ErrorTypeResolver.methodType(p));

                        if (p instanceof BankMethod) {
                            params.put("selectedBankName", ((BankMethod) p).bank.name);
                        }
                        MutableStringMap builtParams = params.build();
                        value2.sender.send("PaySheetPaymentMethodSelect", builtParams);
                    }

                    // A TransientMethod updates the list state but is not written to
                    // MethodSelection or emitted on its channel.
                    if (!(p instanceof TransientMethod)) {
                        MethodSelection selection = (MethodSelection) owner.components.methodSelection.getValue();
                        // selected is assigned before emit, so anything reading selection.selected
                        // during the emit already sees p.
                        selection.selected = p;
                        selection.channel.emit(p);
                    }

                    TaskResult2 store = owner.stateStore;
                    AmountLabel label = stateValue.amount;
                    StateExtra extra = stateValue.extra;
                    boolean enabled = stateValue.enabled;
                    // The new state replaces the items and the selected method, and keeps amount,
                    // extra and enabled from the old state.
                    store.update(new PaymentMethodsState(list, p, label, extra, enabled));
                }

                result = Unit.INSTANCE;
                return result;
            }
            case 14: {
                PurchaseCreationViewModel viewModel = (PurchaseCreationViewModel) this.receiver;
                Throwable e = (Throwable) value;
                e.getClass();
                PurchaseCreationViewModel.handleError(viewModel, e);
                return Unit.INSTANCE;
            }

            case 15: {
                PaySheetViewModel viewModel = (PaySheetViewModel) this.receiver;
                Provider p = (Provider) value;
                p.getClass();
                viewModel.selectPaymentMethod(p);
                return Unit.INSTANCE;
            }

            // Cases 16, 18, 20, 21, 23, 26 and 27 return RequestExecutor.createRequest for the
            // request type. Cases 17, 19, 22 and 25 return ServiceInfo.getPaymentDto for a network
            // result, calling the static form with the receiver as first argument.
            case 16: {
                RequestType requestType = (RequestType) value;

                requestType.getClass(); return ((RequestExecutor) this.receiver).createRequest(requestType);
            }
            case 17: {
                NetworkRequestResult requestResult = (NetworkRequestResult) value;

                requestResult.getClass(); return ServiceInfo.getPaymentDto((ServiceInfo) this.receiver, requestResult);
            }

            case 18: {
                RequestType requestType = (RequestType) value;

                requestType.getClass(); return ((RequestExecutor) this.receiver).createRequest(requestType);
            }

            case 19: {
                NetworkRequestResult requestResult = (NetworkRequestResult) value;

                requestResult.getClass(); return ServiceInfo.getPaymentDto((ServiceInfo) this.receiver, requestResult);
            }

            case 20: {
                RequestType requestType = (RequestType) value;

                requestType.getClass(); return ((RequestExecutor) this.receiver).createRequest(requestType);
            }

            case 21: {
                RequestType requestType = (RequestType) value;

                requestType.getClass(); return ((RequestExecutor) this.receiver).createRequest(requestType);
            }

            case 22: {
                NetworkRequestResult requestResult = (NetworkRequestResult) value;

                requestResult.getClass(); return ServiceInfo.getPaymentDto((ServiceInfo) this.receiver, requestResult);
            }

            case 23: {
                RequestType requestType = (RequestType) value;

                requestType.getClass(); return ((RequestExecutor) this.receiver).createRequest(requestType);
            }

            case 24: {
                ErrorParser errorParser = (ErrorParser) this.receiver;
                Throwable e = (Throwable) value;
                e.getClass();
                errorParser.onError(e);
                return Unit.INSTANCE;
            }

            case 25: {
                NetworkRequestResult requestResult = (NetworkRequestResult) value;

                requestResult.getClass(); return ServiceInfo.getPaymentDto((ServiceInfo) this.receiver, requestResult);
            }

            case 26: {
            RequestType requestType = (RequestType) value;

            requestType.getClass(); return ((RequestExecutor) this.receiver).createRequest(requestType);
            }

            case 27: {
                RequestType requestType = (RequestType) value;

                requestType.getClass(); return ((RequestExecutor) this.receiver).createRequest(requestType);
            }

            // Acts only when featureEnabled is true. Depending on the current sheet state and
            // step, it finishes the payment with the result for its step, or calls
            // PaymentHandler.start with a mode from StepResolver. Otherwise it passes a loading or
            // unset value to callbackB.
            case 28: {
                Object unsetValue = UnsetState.INSTANCE;
                LoadingState loadingValue = LoadingState.INSTANCE;
                NoOpImpl noOpValue = NoOpImpl.INSTANCE;
                boolean booleanValue = (Boolean) value;
                PurchaseCreationViewModel owner = (PurchaseCreationViewModel) this.receiver;
                if ((Boolean) owner.featureEnabled.getValue()) {
                    PaymentHandler value2 = (PaymentHandler) owner.component.paymentHandler.getValue();
                    SheetState connection = (SheetState) owner.stateHolder.value;
                    // callbackA receives replacement sheet states, callbackB receives loading or
                    // unset values, and all three callbacks are handed on to finish and start.
                    ViewModelCallback callbackA = new ViewModelCallback(owner, 5);
                    ViewModelCallback callbackB = new ViewModelCallback(owner, 6);
                    ViewModelCallback callbackC = new ViewModelCallback(owner, 7);
                    value2.getClass();
                    connection.getClass();
                    // SimpleSheetState and ExtendedSheetState follow the same steps, and
                    // CompactSheetState skips the finished check. Any other state type leaves
                    // everything unchanged.
                    if (connection instanceof SimpleSheetState) {
                        SimpleSheetState sheetState = (SimpleSheetState)connection;
                        // flag is raised only when the argument is true and the step is an
                        // AwaitingStep, PendingStep or RetryStep. Example: true with a PendingStep
                        // finishes the payment, while false with the same step goes on to the
                        // FinalStep check and StepResolver.
                        if (booleanValue) {
                            PaymentStep step = sheetState.step;
                            if (step instanceof AwaitingStep || step instanceof PendingStep || step instanceof RetryStep) {
                                flag = 1;
                            }
                        }
                        // A finished sheet, or a NoOpImpl step, only reports loadingValue for true
                        // and unsetValue for false.
                        if (!sheetState.finished) {
                            PaymentStep step = sheetState.step;
                            if (!(step instanceof NoOpImpl)) {
                                if (flag != 0) {
                                    PaymentHandler.finish(sheetState, PaymentHandler.resultFor(step), callbackA, callbackC);
                                }
                                else if (!(step instanceof FinalStep)) {

                                    value2.stepResolver.getClass();
                                    int mode = StepResolver.resolve(step, booleanValue);
                                    // A mode of 0 means no new start. Otherwise callbackA first
                                    // receives a copy of the state built with noOpValue, and only
                                    // then does start run.
                                    if (mode != 0) {
                                        callbackA.invoke(SimpleSheetState.copy(sheetState, null, null, noOpValue, null, null, 251));
                                        BaseData info = sheetState.data;
                                        // The simple state passes a fixed type code of 3, while
                                        // the extended and compact states derive it from data.kind
                                        // through ErrorTypeResolver.typeCode.
                                        value2.start(info.primaryKey, info.secondaryKey, 3, mode, sheetState.payment, sheetState, booleanValue, callbackA, callbackB, callbackC);
                                    }
                                }
                            }
                            else {
                                callbackB.invoke(booleanValue ? loadingValue : unsetValue);
                            }
                        }
                        else {
                            callbackB.invoke(booleanValue ? loadingValue : unsetValue);
                        }
                    }
                    else if (connection instanceof ExtendedSheetState) {
                        ExtendedSheetState sheetState = (ExtendedSheetState) connection;

                        if (booleanValue) {
                            PaymentStep step = sheetState.step;
                            if (step instanceof AwaitingStep || step instanceof PendingStep || step instanceof RetryStep) {
                                flag = 1;
                            }
                        }
                        if (!sheetState.finished) {
                            PaymentStep step = sheetState.step;
                            if (!(step instanceof NoOpImpl)) {
                                if (flag != 0) {
                                    PaymentHandler.finish(sheetState, PaymentHandler.resultFor(step), callbackA, callbackC);
                                }
                                else if (!(step instanceof FinalStep)) {
                                    value2.stepResolver.getClass();
                                    int mode = StepResolver.resolve(step, booleanValue);
                                    if (mode != 0) {
                                        callbackA.invoke(ExtendedSheetState.copy(sheetState, null, null, noOpValue, null, null, null, 4091));
                                        PaymentData info = sheetState.data;
                                        value2.start(info.primaryKey, info.secondaryKey, ErrorTypeResolver.typeCode(info.kind), mode, sheetState.payment, sheetState, booleanValue, callbackA, callbackB, callbackC);
                                    }
                                }
                            }
                            else {
                                callbackB.invoke(booleanValue ? loadingValue : unsetValue);
                            }
                        }
                        else {
                            callbackB.invoke(booleanValue ? loadingValue : unsetValue);
                        }
                    }
                    else if (connection instanceof CompactSheetState) {
                        CompactSheetState sheetState = (CompactSheetState)connection;
                        if (booleanValue) {
                            PaymentStep step = sheetState.step;
                            if (step instanceof AwaitingStep || step instanceof PendingStep || step instanceof RetryStep) {
                                flag = 1;
                            }
                        }

                        // Without a finished check, a NoOpImpl step is the only way a compact
                        // state reaches callbackB.
                        PaymentStep step = sheetState.step;
                        if (step instanceof NoOpImpl) {
                            callbackB.invoke(booleanValue ? loadingValue : unsetValue);
                        }
                        else if (flag != 0) {
                            PaymentHandler.finish(sheetState, PaymentHandler.resultFor(step), callbackA, callbackC);
                        }
                        else if (!(step instanceof FinalStep)) {
                            value2.stepResolver.getClass();
                            int mode = StepResolver.resolve(step , booleanValue);
                            if (mode != 0) {
                                callbackA.invoke(CompactSheetState.copy(sheetState, null, null, noOpValue, null, false, null, 4091));
                                PaymentData info = sheetState.data;
                                value2.start(info.primaryKey, info.secondaryKey, ErrorTypeResolver.typeCode(info.kind), mode, sheetState.payment, sheetState, booleanValue, callbackA, callbackB, callbackC);
                            }
                        }
                    }
                }
                // Unit.INSTANCE is returned whether or not the feature flag is on.
                return Unit.INSTANCE;
            }

            // Any switchId not matched above starts an SBP payment for the receiver's purchase.
            // The screen goes to PROCESSING and the interactor's status becomes StartedStatus. A
            // PaymentStarted event is emitted when an invoice id exists, and a request chain then
            // runs in the background.
            default : {
                SbpPayEvent event = (SbpPayEvent) value;

                event.getClass();
                SbpPayViewModel owner = (SbpPayViewModel) this.receiver;
                owner.getClass();

                // The screen shows PROCESSING before the payment is announced or any request is
                // built.
                owner.screenState.update(SbpScreenState.PROCESSING);

                InvoiceId id2 = owner.invoiceId();
                SbpPaymentInteractor holder = owner.interactor;
                PurchaseId purchaseId = owner.purchaseId;

                holder.getClass();
                purchaseId.getClass();
                StatusHolder statusHolder = holder.statusHolder;
                StartedStatus status = StartedStatus.INSTANCE;
                statusHolder.getClass();
                // Status becomes StartedStatus even without an invoice id; only the PaymentStarted
                // event depends on one.
                statusHolder.status = status;

                if (id2 != null) {
                    PaymentStarted paymentStarted = new PaymentStarted(purchaseId, id2);
                    PaymentEventsHolder providerHolder = holder.eventsHolder;
                    providerHolder.getClass();
                    PaymentEvents provider = providerHolder.paymentEvents;
                    provider.getClass();
                    provider.channel.emit(paymentStarted);
                }

                SbpServices pair = holder.providers;
                Url url = holder.urlSource.get();

                pair.getClass();

                ServiceInfo serviceInfo = pair.serviceInfo;

                serviceInfo.getClass();
                RequestBuilder requestSource = serviceInfo.requestBuilder;

                requestSource.getClass();

                // The request is built from the current url, the purchase id and the SBP kind
                // string, with the other parameters left null.
                ExecutedTask request = RequestBuilder.build(requestSource, url, null, null, null, null, "SBP", purchaseId, 30);
                PaymentActionFunction actionFunction = new PaymentActionFunction(1, requestSource.executor, RequestExecutor.class, "createRequest", "createRequest(Lru/rustore/sdk/pay/internal/network/connection/RequestType;)Lru/rustore/sdk/reactive/single/Single;", 0, 0, 1);
                // The chain runs createRequest on the executor, then getPaymentDto on the service
                // info, then mapToPaymentWithSbp on the payment mapper, and finally a
                // PaySheetFlowLambda bound to the purchase id and interactor.
                ResultMapper2 mapped = TaskUtils.chain(TaskUtils.chain(TaskUtils.chain(new ResultMapper2(request, actionFunction, 1), new PaymentActionFunction(1, serviceInfo, ServiceInfo.class, "getPaymentDto", "getPaymentDto(Lru/rustore/sdk/pay/internal/network/NetworkRequestResult;)Lru/rustore/sdk/pay/internal/payment/data/PaymentDto;", 0, 0, 2)), new PaymentActionFunction(1, pair.paymentMapper, PaymentMapper.class, "mapToPaymentWithSbp", "mapToPaymentWithSbp(Lru/rustore/sdk/pay/internal/payment/data/PaymentDto;)Lru/rustore/sdk/pay/internal/payment/domain/Payment$Sbp;", 0, 0, 17)), new PaySheetFlowLambda(purchaseId, 3, holder));

                LazyValue lazy = Executors2.initializer;
                // The whole chain is executed on Executors2.background().
                Executor2 executor = Executors2.background();

                executor.getClass();
                // collectWith attaches an SbpResultCallback and a PaySheetFlowLambda carrying the
                // triggering event to the background task.
                MultiModeObserver observer = EmojiUtils.collectWith(new ExecutedTask(mapped, executor, 0), new SbpResultCallback(owner, 2), new PaySheetFlowLambda(owner, 14, event));

                // The observer is added to owner.subscriptions, so the running request is held in
                // the view model's subscription set.
                owner.subscriptions.add(observer);

                return Unit.INSTANCE;
            }
        }
    }
    catch (Throwable e2) {
        // Whatever a branch throws, including the RuStorePaymentCommonException from case 12,
        // leaves invoke as the same object, without wrapping.
        throw rethrow(e2);
    }
}

    // Rethrows any throwable unchecked; the return type only lets callers write "throw rethrow(...)".
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
