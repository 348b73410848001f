/*
 * Turns each step of a payment sheet flow into a one-argument function: checking purchase results,
 * rendering web and card binding screens, sending analytics, binding a service, launching a bank
 * app and sending HTTPS requests. One class serves every step, and stateId picks which branch
 * invoke() runs, so receiver and capturedArg mean something different for each id. Callers build
 * an instance with the id and the two objects that branch needs, then hand it to reactive chains
 * or observers that call invoke with the step's input. Branch 9 builds a branch 5 instance for its
 * next step. Every exception, checked ones included, leaves invoke unchanged through rethrow.
 */
package unnamed;

import kotlin.Unit;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

import ru.rustore.sdk.pay.internal.BankAppNotFoundException;
import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.PackageName;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.RuStorePaymentException;
import ru.rustore.sdk.pay.model.Url;
import kotlin.text.Charsets;

// Shared lambda class; stateId selects which body invoke() runs.
public final class PaySheetFlowLambda extends LambdaBase implements Function1 {
    /**
     * Picks the invoke branch: 0 to 15 select a case, and any other value falls to the default
     * branch, which checks an ERIP purchase id.
     */
    public final int stateId;
    /**
     * Main object the chosen branch acts on, such as a fragment, view model, flow host or request
     * sender; its type must match the cast in the branch stateId selects.
     */
    public final Object receiver;
    /**
     * Second captured value for the branch, such as a saved state Bundle, an expected purchase
     * object or a request; some branches accept null here, for example the Bundle ones.
     */
    public final Object capturedArg;

    /**
     * Fixes stateId to 6 (service binding), so lambda must produce a ServiceConnection from a
     * ResultCallback; a lambda that is not a LambdaBase fails the cast here.
     */
    public PaySheetFlowLambda(ServiceConnector serviceConnector, Function1 lambda) {
        super(1);
        this.stateId = 6;
        this.receiver = serviceConnector;
        this.capturedArg = (LambdaBase) lambda;
    }

    /**
     * Casts its argument to the type the selected branch expects, so a wrong input type throws
     * ClassCastException, which rethrow passes on unchanged.
     */
    @Override
    public final Object invoke(Object object) {
        // The outer catch only routes throwables through rethrow, so checked exceptions such as
        // IOException from the network branch escape without being declared.
        try {
            switch (this.stateId) {
                // Builds the purchase creation chain; the Unit argument is only null-checked.
                case 0: {
                    ((Unit) object).getClass();
                    PurchaseWorkflow purchaseWorkflow = ((PurchaseWorkflowHolder) this.receiver).workflow;
                    PurchaseRequest purchaseRequest = (PurchaseRequest) this.capturedArg;
                    purchaseWorkflow.getClass();
                    PurchaseConfig purchaseConfig = purchaseWorkflow.config;
                    PurchaseId purchaseId = purchaseRequest.purchaseId;
                    List list = purchaseRequest.items;
                    int n = purchaseRequest.quantity;
                    purchaseConfig.getClass();
                    RequestHolder requestHolder = purchaseConfig.requestHolder;
                    requestHolder.getClass();
                    // Packs purchase id, request holder, items and quantity into the parameters
                    // used to create the purchase request.
                    CreatePurchaseParams createPurchaseParams = new CreatePurchaseParams(purchaseId, requestHolder, list, n);
                    DeferredSingle deferredSingle = new DeferredSingle(createPurchaseParams, 1);
                    SchedulerProvider schedulerProvider = Schedulers.defaultProvider;
                    Scheduler scheduler = Schedulers.current();
                    // Schedules the deferred parameters on the current scheduler before the
                    // request factory turns them into a request.
                    ScheduledSingle scheduledSingle = SingleSchedulers.schedule(scheduler, deferredSingle, scheduler);
                    RequestFactory requestFactory = requestHolder.requestFactory;
                    DispatchFunction dispatchFunction = new DispatchFunction(1, requestFactory, RequestFactory.class, "createRequest",
                            "createRequest(Lru/rustore/sdk/pay/internal/network/connection/RequestType;)Lru/rustore/sdk/reactive/single/Single;",
                            0, 0, 21);
                    // Runs three steps in order: map the parameters through createRequest, switch
                    // with the purchase config, then pass the result to the workflow's first
                    // purchase step; the second purchase step then maps the final value.
                    MappedSingle mappedSingle = SingleOps.chain(SingleOps.chain(new MappedSingle(scheduledSingle, dispatchFunction, 1),
                            new SwitchingLambda(6, purchaseConfig)), new PurchaseStep(purchaseWorkflow, 0));
                    PurchaseStep purchaseStep = new PurchaseStep(purchaseWorkflow, 1);
                    return new MappedSingle(mappedSingle, purchaseStep, 0);
                }

                // Switches between the payment web view and its placeholder; a flag equal to
                // neither TRUE_FLAG nor FALSE_FLAG changes nothing and still returns Unit.
                case 1: {
                    CardWebFragment cardWebFragment = (CardWebFragment) this.receiver;
                    FlagHolder flagHolder = (FlagHolder) object;
                    flagHolder.getClass();
                    // For TRUE_FLAG the placeholder is hidden (GONE) and the web view shown
                    // (VISIBLE) before it is set up and loaded.
                    if (flagHolder.equals(FlagHolder.TRUE_FLAG)) {
                        View view = cardWebFragment.placeholderView;
                        if (view != null) view.setVisibility(8);
                        view = cardWebFragment.webView;
                        if (view != null) view.setVisibility(0);
                        Bundle bundle = (Bundle) this.capturedArg;
                        WebView webview = cardWebFragment.webView;
                        if (webview != null) {
                            // The background color comes from a theme attribute, with a fixed
                            // color resource used when the attribute is not set.
                            int colorId = ViewUtils.resolveAttrOrDefault(cardWebFragment.requireContext(), 2130969820, 2131100858);
                            webview.setBackgroundColor(cardWebFragment.requireContext().getColor(colorId));
                            CardPaymentViewModel cardPaymentViewModel = (CardPaymentViewModel) cardWebFragment.viewModel.getValue();
                            // The page can reach the bridge object as window.Android only because
                            // JavaScript is also turned on below.
                            webview.addJavascriptInterface(new JsBridgeHelper(4), "Android");
                            PaymentWebViewClient webViewClient = new PaymentWebViewClient(webview, 2, cardWebFragment);
                            webview.setWebViewClient(webViewClient);
                            WebSettings webSettings = webview.getSettings();
                            webSettings.setJavaScriptEnabled(true);
                            webview.setOnTouchListener(new WebViewTouchListener(2));
                            // The payment page address comes from the fragment's "paymentUrl"
                            // argument; when it is missing, the branch logs an error and returns
                            // null, so any saved web view state is not restored.
                            String url = cardWebFragment.requireArguments().getString("paymentUrl");
                            if (url == null) {
                                Logger3.error("Required value was null.");
                                return null;
                            }
                            webview.loadUrl(url);
                        }

                        // A saved "webViewState" bundle is restored after loadUrl, so the restored
                        // history and page replace the fresh load; with no saved state the freshly
                        // loaded page stays.
                        if (bundle != null) {
                            Bundle webviewBundle = bundle.getBundle("webViewState");
                            if (webviewBundle != null) {
                                webview = cardWebFragment.webView;
                                if (webview != null) {
                                    webview.restoreState(webviewBundle);
                                }
                            }
                        }
                    } else if (flagHolder.equals(FlagHolder.FALSE_FLAG)) {
                        // FALSE_FLAG does the reverse: web view hidden, placeholder shown, no
                        // loading.
                        View view = cardWebFragment.webView;
                        if (view != null) {
                            view.setVisibility(8);
                        }

                        view = cardWebFragment.placeholderView;
                        if (view != null) {
                            view.setVisibility(0);
                        }
                    }
                    // Unit marks the flag as handled for every outcome except the missing URL case
                    // above.
                    return Unit.INSTANCE;
                }

                // Passes a new-card purchase through only when its purchase id equals the expected
                // one held in receiver.
                case 2: {
                    PurchaseIdHolder purchaseIdHolder = (PurchaseIdHolder) object;
                    purchaseIdHolder.getClass();
                    if (purchaseIdHolder.purchaseId.equals((PurchaseId) this.receiver)) {
                        return purchaseIdHolder;
                    }
                    // On a mismatch the error is logged through the flow's tracer before it is
                    // thrown, so the failure is recorded even if a caller swallows it.
                    RuStorePaymentException.RuStorePaymentCommonException ruStorePaymentCommonException = new RuStorePaymentException.RuStorePaymentCommonException("Invalid purchase id for purchase with new card", null, 2, null);
                    ErrorReporter errorReporter = ((NewCardFlow) this.capturedArg).errorReporter;
                    errorReporter.getClass();
                    ErrorLogger3.log(errorReporter.tracer, ruStorePaymentCommonException);
                    throw ruStorePaymentCommonException;
                }

                // Same purchase id check as the new-card branch, for fast payment system (SBP)
                // purchases, with its own error message and the SBP flow's reporter.
                case 3: {
                    SbpPurchase sbpPurchase = (SbpPurchase) object;
                    sbpPurchase.getClass();
                    PurchaseId purchaseId = sbpPurchase.purchaseId;
                    if (purchaseId.equals((PurchaseId) this.receiver)) return sbpPurchase;
                    RuStorePaymentException.RuStorePaymentCommonException ruStorePaymentCommonException = new RuStorePaymentException.RuStorePaymentCommonException("Invalid purchase id for purchase with sbp", null, 2, null);
                    SbpFlow sbpFlow = (SbpFlow) this.capturedArg;
                    ErrorReporter errorReporter = sbpFlow.errorReporter;
                    errorReporter.getClass();

                    ErrorLogger3.log(errorReporter.tracer, ruStorePaymentCommonException);
                    throw ruStorePaymentCommonException;
                }

                // Renders the card binding screen from a CardBindingState; drawableResId is the
                // fallback image for the payment method icon.
                case 4: {
                    Integer drawableResId = 2131231246;
                    Bundle bundle = (Bundle) this.capturedArg;
                    CardBindingFragment fragment = (CardBindingFragment) this.receiver;
                    CardBindingState state = (CardBindingState) object;
                    state.getClass();
                    if (state instanceof CardBindingLoading) {
                        View view = fragment.closeView;
                        if (view != null) {
                            view.setVisibility(0);
                        }
                        throw null;
                    }
                    // Loaded state: fills the header from the payment method, then shows either
                    // the redirect web view or a progress indicator.
                    if (state instanceof CardBindingLoaded) {
                        CardBindingLoaded loadedState = (CardBindingLoaded) state;
                        View closeButton = fragment.closeView;
                        if (closeButton != null) {
                            // The close button is VISIBLE unless the loaded state marks it hidden,
                            // in which case it becomes GONE.
                            closeButton.setVisibility(!loadedState.hidden ? 0 : 8);
                        }

                        PaymentMethodInfo method = loadedState.details.paymentMethod;
                        ImageView iconView = fragment.iconView;
                        if (iconView != null) {
                            Logger2.loadImage(iconView, method.getIcon().getValue(), drawableResId, fragment.getResources().getDimension(2131166367));
                        }
                        TextView textView = fragment.titleView;
                        if (textView != null) {
                            textView.setText(method.getTitle().getValue());
                        }
                        TextView descriptorView = fragment.subtitleView;
                        if (descriptorView != null) {
                            String descriptor;
                            // The subtitle text depends on the method kind, bank card or SBP; any
                            // other PaymentMethodInfo subtype ends in FatalErrors.fail() and a
                            // null result, before the amount and web view are touched.
                            if (method instanceof BankCardMethod) {
                                descriptor = fragment.getString(2131886969);
                            } else {
                                if (!(method instanceof SbpMethod)) {
                                    FatalErrors.fail();
                                    return null;
                                }
                                descriptor = fragment.getString(2131886994);
                            }
                            descriptorView.setText(descriptor);
                        }

                        TextView priceView = fragment.amountView;
                        if (priceView != null) {
                            priceView.setText(fragment.getString(2131887004));
                        }

                        View detailsView = fragment.retryLayout;
                        if (detailsView != null) {
                            detailsView.setVisibility(8);
                        }

                        // A non-null redirect URL means the binding page must be shown; without
                        // one the screen waits with progress visible and the web view hidden.
                        Url url = loadedState.redirectUrl;
                        if (url != null) {
                            // The redirect URL value is kept on the fragment as savedBindingId.
                            fragment.savedBindingId = url.getValue();
                            View progress = fragment.progressView;
                            if (progress != null) {
                                progress.setVisibility(8);
                            }

                            WebView webView = fragment.webView;
                            if (webView != null) {
                                ThreeDsViewModel threeDsViewModel = (ThreeDsViewModel) fragment.viewModel.getValue();
                                webView.addJavascriptInterface(new JsBridgeHelper(4), "Android");
                                PaymentWebViewClient webViewClient = new PaymentWebViewClient(webView, 3, fragment);
                                webView.setWebViewClient(webViewClient);
                                WebSettings webSettings = webView.getSettings();
                                webSettings.setJavaScriptEnabled(true);
                                webView.setOnTouchListener(new WebViewTouchListener(3));
                            }

                            // Saved web view state is restored before the page is loaded here, so
                            // the loadUrl below runs last and decides the shown page.
                            if (bundle != null) {
                                Bundle bundleWebState = bundle.getBundle("webViewState");
                                if (bundleWebState != null) {
                                    webView = fragment.webView;
                                    if (webView != null) {
                                        webView.restoreState(bundleWebState);
                                    }
                                }
                            }
                            // The web view is only made VISIBLE once it has been configured and
                            // any state restored.
                            webView = fragment.webView;
                            if (webView != null) {
                                webView.setVisibility(0);
                            }
                            webView = fragment.webView;
                            if (webView != null) {
                                String urlString = url.getValue();
                                webView.loadUrl(urlString);
                            }
                        } else {
                            // No redirect yet: progress shown, web view hidden until a later state
                            // brings a URL.
                            View view = fragment.progressView;
                            if (view != null) {
                                view.setVisibility(0);
                            }
                            WebView webView = fragment.webView;
                            if (webView != null) {
                                webView.setVisibility(8);
                            }
                        }
                    } else if (state instanceof CardBindingError) {
                        View view = fragment.closeView;
                        if (view != null) {
                            view.setVisibility(0);
                        }
                        throw null;
                    }
                    // CardBindingLoaded ends here with Unit, and any state that matches none of
                    // the three checked types also returns Unit without changing the views.
                    return Unit.INSTANCE;
                }

                // Pairs payment extras with the captured purchase info and a flag for whether
                // payment config is usable.
                case 5: {
                    PaymentExtras paymentExtras = (PaymentExtras) object;
                    paymentExtras.getClass();
                    ServiceLocator serviceLocator = ((PurchaseCreationViewModel) this.receiver).serviceLocator;
                    // The flag is true when the current config state is either a fallback or a
                    // loaded config; the state is read once for each check, so a change between
                    // the two reads can affect the result.
                    boolean isAvailable = (PaymentConfigSource) ((StateHolderWrapper) serviceLocator.configStateLazy.getValue()).store.state.current.get() instanceof ConfigSourceFallback
                            || (PaymentConfigSource) ((StateHolderWrapper) serviceLocator.configStateLazy.getValue()).store.state.current.get() instanceof ConfigSourceLoaded;
                    PurchaseInfo purchaseInfo = (PurchaseInfo) this.capturedArg;
                    return new PurchaseStateUpdate(paymentExtras, purchaseInfo, isAvailable);
                }

                // Binds a service for a callback-based result and turns every setup failure into
                // callback.fail instead of a thrown exception.
                case 6: {
                    Unit value = Unit.INSTANCE;
                    ResultCallback callback = (ResultCallback) object;
                    callback.getClass();
                    ServiceConnector connector = (ServiceConnector) this.receiver;
                    LambdaBase lambda = (LambdaBase) this.capturedArg;

                    Object result;
                    try {
                        // The captured lambda builds the ServiceConnection for this callback; a
                        // throw here skips both the cancel listener and the bind.
                        ServiceConnection connection = (ServiceConnection) ((Function1) lambda).invoke(callback);
                        // The cancel listener is registered before binding and holds the connector
                        // and this connection, so a cancelled callback can release the binding.
                        callback.addCancelListener(new SwitchTask(connector, 18, connection));
                        // The bind uses the connector's context, and the UnbindAction wraps the
                        // same callback.
                        ServiceConnector.bind(connector.context, new UnbindAction(callback, 12), connection);
                        result = value;
                    } catch (Throwable throwable) {
                        // Any Throwable from the three setup steps is wrapped as a failure result
                        // rather than passed on.
                        result = new FailureResult(throwable);
                    }

                    // A failure result is delivered through callback.fail; the branch returns Unit
                    // either way.
                    Throwable ex = ResultUtils.exceptionOrNull(result);
                    if (ex != null) {
                        callback.fail(ex);
                    }

                    return value;
                }

                // Chooses where the payment status comes from: a null status means it must be
                // loaded, a known one is wrapped as is.
                case 7: {
                    PaymentStatus status = (PaymentStatus) object;
                    Single result;
                    if (status == null) {
                        PurchaseCache purchaseCache = ((PurchaseSource) this.receiver).cache;
                        MappedSingle cachedSingle;
                        // The cache lock is held while load() is called and the chain is
                        // assembled, so concurrent callers do not start loads on the same cache at
                        // once.
                        synchronized (purchaseCache) {
                            cachedSingle = SingleOps.chain(purchaseCache.loader.load(), new PaymentActionLambda(16, purchaseCache));
                        }
                        // The captured string key is applied by the switching step after the
                        // cached result arrives.
                        String key = (String) this.capturedArg;
                        result = SingleOps.chain(cachedSingle, new SwitchingLambda(2, key));
                    } else {
                        // A known status is supplied lazily through a deferred single, so no
                        // loading happens.
                        StatusSupplier statusSupplier = new StatusSupplier(9, status);
                        result = new DeferredSingle(statusSupplier, 1);
                    }

                    return result;
                }

                // Runs purchase status validation against a deadline and reports the outcome
                // through the emitter.
                case 8: {
                    Unit unitValue = Unit.INSTANCE;
                    EmitterHolder emitterHolder = (EmitterHolder) object;
                    emitterHolder.getClass();
                    Emitter emitter = emitterHolder.emitter;
                    PurchaseValidator purchaseValidator = (PurchaseValidator) this.receiver;
                    purchaseValidator.timeSource.getClass();
                    // The deadline is 60 seconds on the elapsed-realtime clock; for example, a
                    // clock reading of 1,000,000 ms gives a deadline of 1,060,000 ms, and this
                    // clock keeps running through deep sleep.
                    long deadline = SystemClock.elapsedRealtime() + 60000L;
                    PurchaseId purchaseId = (PurchaseId) this.capturedArg;
                    Object result;
                    try {
                        // Any Throwable from validation is captured as a failure result so it can
                        // be sent to the emitter instead of escaping invoke.
                        PurchaseValidator.validate(purchaseValidator, emitterHolder, purchaseId, deadline);
                        result = unitValue;
                    } catch (Throwable throwable) {
                        result = new FailureResult(throwable);
                    }

                    // A validation error reaches the emitter only while it is not disposed, and
                    // the emitter is disposed right after, so it gets at most one error here.
                    Throwable ex = ResultUtils.exceptionOrNull(result);
                    if (ex != null) {
                        if (!emitter.isDisposed()) {
                            emitter.onError(ex);
                            emitter.dispose();
                        }
                    } else if (!emitter.isDisposed()) {
                        // Returning normally with the emitter still live means validation ended
                        // without a result, which is reported as a timeout error.
                        RuStorePaymentException.RuStorePaymentCommonException ruStorePaymentCommonException = new RuStorePaymentException.RuStorePaymentCommonException("Purchase status validation timeout", null, 2, null);
                        emitter.onError(ruStorePaymentCommonException);
                        emitter.dispose();
                    }

                    return unitValue;
                }

                // Records a product purchase: sends the analytics event, queues the purchase key,
                // then fetches purchase details.
                case 9: {
                    PurchaseInfo purchaseInfo = (PurchaseInfo) object;
                    purchaseInfo.getClass();
                    PurchaseCreationViewModel viewModel = (PurchaseCreationViewModel) this.receiver;
                    PaymentSelection paymentSelection = ((SelectionHolder) this.capturedArg).paymentSelection;
                    Set blockedStatuses = PurchaseCreationViewModel.blockedConsentStatuses;
                    int resolvedErrorType = ErrorTypeResolver.typeCode(purchaseInfo.paymentKind);
                    InvoiceId invoiceId = purchaseInfo.invoiceId;
                    PurchaseId purchaseId = purchaseInfo.purchaseId;

                    ServiceLocator serviceLocator = viewModel.serviceLocator;
                    PaymentAnalytics paymentAnalytics = (PaymentAnalytics) serviceLocator.paymentAnalyticsLazy.getValue();
                    paymentAnalytics.getClass();

                    MutableStringMap map = new MutableStringMap();
                    map.putAll(paymentAnalytics.baseParams.get());

                    String purchasetype;
                    // purchase_type is "3" for PurchaseTypeA and "4" for PurchaseTypeB; any other
                    // selection ends in FatalErrors.fail() and null before any event is sent.
                    if (paymentSelection instanceof PurchaseTypeA) {
                        purchasetype = "3";
                    } else {
                        if (!(paymentSelection instanceof PurchaseTypeB)) {
                            FatalErrors.fail();
                            return null;
                        } else {
                            purchasetype = "4";
                        }
                    }
                    // The event starts from the analytics base parameters, then adds purchase
                    // type, payment parameters built from the payment kind's type code and the
                    // invoice id, and the purchase id; each put may replace a base entry with the
                    // same key.
                    map.put("purchase_type", purchasetype);
                    ViewUtils.putPaymentParams(map, StringUtils2.format(resolvedErrorType), invoiceId);
                    map.put("purchaseId", purchaseId.getValue());

                    MutableStringMap params = map.build();
                    paymentAnalytics.analyticsSender.send("paySheet.purchaseProduct", params);
                    PurchaseKey key = new PurchaseKey(purchaseId, invoiceId);

                    ProviderHolder providerHolder = (ProviderHolder) serviceLocator.providerHolderLazy.getValue();
                    providerHolder.getClass();
                    TaskProvider purchaseStore = providerHolder.provider;
                    purchaseStore.getClass();

                    // The purchase and invoice ids are offered to the provider's store after the
                    // event is sent.
                    purchaseStore.store.offer(key);

                    LoggingRepository repository = (LoggingRepository) serviceLocator.loggingRepositoryLazy.getValue();
                    // The fetched result is handed to a branch 5 instance, which pairs it with
                    // this purchase info and the config availability flag.
                    return SingleOps.chain(repository.fetch(purchaseId), new PaySheetFlowLambda(viewModel, 5, purchaseInfo));
                }

                // Same purchase id check for saved-card purchases, logging and throwing on a
                // mismatch.
                case 10: {
                    SavedCardPurchase savedCardPurchase = (SavedCardPurchase) object;
                    savedCardPurchase.getClass();
                    if (savedCardPurchase.purchaseId.equals((PurchaseId) this.receiver)) {
                        return savedCardPurchase;
                    }
                    RuStorePaymentException.RuStorePaymentCommonException ruStorePaymentCommonException2 = new RuStorePaymentException.RuStorePaymentCommonException("Invalid purchase id for purchase with saved card", null, 2, null);
                    SavedCardFlow savedCardFlow = (SavedCardFlow) this.capturedArg;
                    ErrorReporter errorReporter = savedCardFlow.errorReporter;
                    errorReporter.getClass();
                    ErrorLogger3.log(errorReporter.tracer, ruStorePaymentCommonException2);
                    throw ruStorePaymentCommonException2;
                }

                // Sets up the captcha page web view from the redirect URL and restores any saved
                // state.
                case 11: {
                    CardRedirect cardRedirect = (CardRedirect) object;
                    cardRedirect.getClass();
                    CaptchaRedirectHost redirectHost = (CaptchaRedirectHost) this.receiver;
                    Url url = cardRedirect.url;

                    Bundle bundle = (Bundle) this.capturedArg;
                    HeadersBuilder viewModelState = redirectHost.viewModelLazy;
                    WebView webView = redirectHost.webView;
                    // Without a web view only the state restore check runs, and it also needs the
                    // view, so nothing changes.
                    if (webView != null) {
                        Context context = redirectHost.requireContext();
                        int attributId = 2130969820;
                        int id = 2131100858;
                        // Same theme attribute and fallback color resolution as the payment web
                        // view.
                        int colorId = ViewUtils.resolveAttrOrDefault(context, attributId, id);
                        context = redirectHost.requireContext();
                        webView.setBackgroundColor(context.getColor(colorId));
                        CaptchaViewModel viewModel = (CaptchaViewModel) viewModelState.getValue();
                        viewModel = (CaptchaViewModel) viewModelState.getValue();
                        viewModel = (CaptchaViewModel) viewModelState.getValue();

                        CaptchaJsBridge jsBridge = new CaptchaJsBridge(15);
                        webView.addJavascriptInterface(jsBridge, "Android");
                        // The redirect URL is passed to the web view client as well as loaded
                        // below, so the client gets the same address.
                        PaymentWebViewClient client = new PaymentWebViewClient(redirectHost, 4, url);

                        webView.setWebViewClient(client);
                        WebSettings settings = webView.getSettings();
                        settings.setJavaScriptEnabled(true);

                        webView.setOnTouchListener(new WebViewTouchListener(4));
                        webView.loadUrl(url.getValue());
                    }

                    // Saved "webViewState" is applied after loadUrl, so a restored page replaces
                    // the fresh load.
                    if (bundle != null) {
                        bundle = bundle.getBundle("webViewState");
                        if (bundle != null) {
                            webView = redirectHost.webView;
                            if (webView != null) {
                                webView.restoreState(bundle);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }

                // Reports a failed card add as an analytics event, then posts the consent result
                // on the event bus.
                case 12: {
                    Throwable error = (Throwable) object;
                    error.getClass();
                    CardAddViewModel errorHandler = (CardAddViewModel) this.receiver;
                    ErrorEventBuilder builder = errorHandler.errorEventBuilder;
                    ConsentResult consentResult = (ConsentResult) this.capturedArg;
                    int paymentCode = errorHandler.getPaymentCode();
                    PurchaseInfo purchaseInfo = errorHandler.purchaseState.store.current.purchaseInfo;
                    InvoiceId invoiceId = null;
                    if (purchaseInfo != null) {
                        invoiceId = purchaseInfo.invoiceId;
                    }

                    PurchaseId purchaseId = errorHandler.purchaseId;
                    String message = error.getMessage();
                    String errorTypestr = ErrorTypeResolver.describe(error);
                    RuStorePaymentException.RuStorePaymentNetworkException networkException = null;
                    if (error instanceof RuStorePaymentException.RuStorePaymentNetworkException) {
                        networkException = (RuStorePaymentException.RuStorePaymentNetworkException) error;
                    }
                    Object code = null;
                    if (networkException != null) {
                        code = networkException.getCode();
                    }

                    builder.getClass();
                    purchaseId.getClass();

                    MutableStringMap map = new MutableStringMap();
                    map.putAll(builder.baseParams.get());
                    // Only GRANTED becomes "agree"; every other result, null included, is sent as
                    // "not_now".
                    map.put("consent_result", consentResult == ConsentResult.GRANTED ? "agree" : "not_now");
                    // A throwable without a message is sent as an empty error_message, so the key
                    // is always present.
                    map.put("error_message", message == null ? "" : message);
                    map.put("error_type", errorTypestr);
                    // error_code is present only for network payment exceptions whose code is not
                    // null; for example, a network failure with code 500 adds it, while a plain
                    // IOException does not.
                    if (code != null) {
                        map.put("error_code", code);
                    }

                    // A payment code of 0 leaves out the rustore_payment key.
                    if (paymentCode != 0) {
                        map.put("rustore_payment", StringUtils2.format(paymentCode));
                    }

                    // invoiceId is added only when purchase info exists and its invoice value is
                    // not null.
                    if (invoiceId != null) {
                        String invoice = invoiceId.getValue();
                        if (invoice != null) {
                            map.put("invoiceId", invoice);
                        }
                    }
                    map.put("purchaseId", purchaseId.getValue());

                    MutableStringMap params = map.build();
                    builder.analyticsSender.send("PaySheetPaymentPSPCardsAddError", params);
                    // The consent event is posted after the analytics event is sent.
                    ConsentEvent consentEvent = new ConsentEvent(consentResult);
                    errorHandler.eventBus.post(consentEvent);
                    return Unit.INSTANCE;
                }

                // Handles the 3-D Secure result for a saved card payment.
                case 13: {
                    ThreeDsViewModel threeDsViewModel = (ThreeDsViewModel) this.receiver;
                    ThreeDsEvent threeDsEvent = (ThreeDsEvent) object;
                    threeDsEvent.getClass();
                    // On success the captured saved-card token is submitted again through the
                    // submitter, with false as its second argument.
                    if (threeDsEvent.equals(ThreeDsSuccessEvent.INSTANCE)) {
                        SavedCardSubmitterHolder submitterHolder = (SavedCardSubmitterHolder) threeDsViewModel.serviceLocator.savedCardSubmitterLazy.getValue();
                        SavedCardToken savedCardToken = (SavedCardToken) this.capturedArg;
                        submitterHolder.getClass();
                        submitterHolder.submitter.submit(savedCardToken, false);
                    } else if (threeDsEvent.equals(ThreeDsFailureEvent.INSTANCE)) {
                        // On failure a common payment exception is shown through the view model;
                        // any other event is ignored and the branch still returns Unit.
                        RuStorePaymentException.RuStorePaymentCommonException ruStorePaymentCommonException = new RuStorePaymentException.RuStorePaymentCommonException("Error occurred during payment by saved card", null, 2, null);
                        threeDsViewModel.showError(ruStorePaymentCommonException);
                    }
                    return Unit.INSTANCE;
                }

                // Handles an SBP purchase for the chosen bank: sends analytics, checks the active
                // purchase, emits success and opens the bank app.
                case 14: {
                    SbpPurchase sbpPurchase = (SbpPurchase) object;
                    sbpPurchase.getClass();
                    Url url = sbpPurchase.url;
                    SbpFlowHost sbpFlowHost = (SbpFlowHost) this.receiver;
                    SbpAnalytics analytics = sbpFlowHost.analytics;
                    SbpBankSelection selection = (SbpBankSelection) this.capturedArg;
                    PackageName packageName = selection.packageName;
                    int paymentCode = SbpFlowHost.getPaymentCode(sbpFlowHost);

                    InvoiceId invoiceId = sbpPurchase.invoiceId;
                    PurchaseId purchaseId = sbpPurchase.purchaseId;
                    analytics.getClass();

                    // The event adds the bank package name, the payment code only when it is not
                    // 0, and the invoice and purchase ids on top of the base parameters.
                    MutableStringMap map = new MutableStringMap();
                    map.putAll(analytics.baseParams.get());
                    map.put("selectedBankName", packageName.getValue());
                    if (paymentCode != 0) {
                        map.put("rustore_payment", StringUtils2.format(paymentCode));
                    }
                    map.put("invoiceId", invoiceId.getValue());
                    map.put("purchaseId", purchaseId.getValue());

                    MutableStringMap params = map.build();
                    analytics.analyticsSender.send("PaySheetPaymentSBP.selected", params);
                    SelectionHolder selectionHolder = sbpFlowHost.activePurchaseState.store.current.selection;

                    // With an active selection the purchase payload is accepted; without one the
                    // invalid active purchase error is reported, and the success event and app
                    // launch below still run in both cases.
                    if (selectionHolder != null) {
                        sbpFlowHost.payloadHandler.accept(sbpPurchase.payload);
                    } else if (selectionHolder == null) {
                        RuStorePaymentException.RuStorePayInvalidActivePurchase payInvalidActivePurchase = new RuStorePaymentException.RuStorePayInvalidActivePurchase(null, null, 3, null);
                        sbpFlowHost.handleError(payInvalidActivePurchase);
                    }

                    SbpSuccessEvent successEvent = new SbpSuccessEvent(purchaseId);
                    sbpFlowHost.events.emit(successEvent);
                    SbpIntentLauncher intentLauncher = sbpFlowHost.intentLauncher;

                    BankInfo bankInfo = selection.bankInfo;
                    String bankName = selection.bank.name;
                    String scheme = bankInfo.scheme;
                    intentLauncher.getClass();

                    BankIntentSender sender = intentLauncher.sender;
                    String url_value = url.getValue();
                    String scheme_url = bankInfo.scheme;
                    sender.getClass();
                    url_value.getClass();
                    // The bank link is made by replacing the purchase URL's scheme with the bank's
                    // scheme and keeping the rest, for example host and path.
                    Uri uri = Uri.parse(url_value);
                    Uri.Builder builder = uri.buildUpon();
                    builder = builder.scheme(scheme_url);
                    uri = builder.build();

                    Intent intent = new Intent("android.intent.action.VIEW");
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an
                    // Activity.
                    intent.setFlags(268435456);
                    intent.setData(uri);

                    Context context = sender.context;
                    PackageManager pkgmgr = context.getPackageManager();
                    // MATCH_DEFAULT_ONLY limits the query to activities that accept the default
                    // category, the ones a plain startActivity can reach.
                    Collection queryIntentActivities = pkgmgr.queryIntentActivities(intent, 65536);
                    queryIntentActivities.getClass();

                    boolean isEmpty = queryIntentActivities.isEmpty();
                    // No matching activity means the bank app is missing, so
                    // BankAppNotFoundException goes to the error handler and nothing is launched.
                    if (isEmpty) {
                        BankAppNotFoundException appNotFoundException = new BankAppNotFoundException(bankName, scheme);
                        sbpFlowHost.handleError(appNotFoundException);
                    } else {
                        // The launch builds the URI and intent again in the same way; the purchase
                        // is recorded before the activity starts.
                        try {
                            intentLauncher.getClass();
                            BankIntentSender sender2 = intentLauncher.sender;
                            // recordPurchase runs before startActivity, so the purchase id is
                            // stored even if the launch then fails.
                            sender2.recordPurchase(purchaseId);
                            url_value = url.getValue();
                            sender2.getClass();
                            url_value.getClass();
                            uri = Uri.parse(url_value);
                            builder = uri.buildUpon();
                            builder = builder.scheme(scheme);
                            uri = builder.build();

                            intent = new Intent("android.intent.action.VIEW");
                            intent.setFlags(268435456);
                            intent.setData(uri);
                            context = sender2.context;
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException activityNotFoundException) {
                            // If the app disappears between the query and the launch, the result
                            // is the same not-found error as the empty query.
                            BankAppNotFoundException appNotFoundException = new BankAppNotFoundException(bankName, scheme);
                            sbpFlowHost.handleError(appNotFoundException);
                        }
                    }
                    return Unit.INSTANCE;
                }

                // Sends one HTTPS request built from the captured HttpRequest and returns the
                // parsed response; the argument is the base URL.
                case 15: {
                    String baseUrl = (String) object;
                    baseUrl.getClass();

                    HttpRequestSender httpRequestSender = (HttpRequestSender) this.receiver;
                    HttpRequest httpRequest = (HttpRequest) this.capturedArg;

                    // The path is appended to the base URL with no separator added, so one of the
                    // two must supply the slash between them.
                    String requestUrl = baseUrl + httpRequest.path();
                    URL url = new URL(requestUrl);

                    URLConnection urlConnection = url.openConnection();
                    urlConnection.getClass();
                    // The cast requires an https base URL; any other scheme gives a connection
                    // that is not HttpsURLConnection, and the cast throws ClassCastException.
                    HttpsURLConnection httpURLConnection = (HttpsURLConnection) urlConnection;

                    // Connecting and reading are each limited to 30 seconds.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(30000);
                    // Host names are checked by a verifier built from the request URL, and TLS
                    // sockets come from the sender's own factory.
                    httpURLConnection.setHostnameVerifier(new HostnameVerifierImpl(url, 0));
                    SSLSocketFactory socketFactory = httpRequestSender.sslSocketFactory;
                    ResponseParser responseHandler = httpRequestSender.responseHandler;
                    httpURLConnection.setSSLSocketFactory(socketFactory);

                    httpURLConnection.setRequestMethod(httpRequest.method());
                    httpURLConnection.setRequestProperty("content-type", "application/json");
                    SdkInfo deviceInfo = httpRequestSender.deviceInfoProvider.get();

                    // Fixed SDK version, SDK type and device id headers are always sent;
                    // App-Version is added only when a version code is known.
                    httpURLConnection.setRequestProperty("Sdk-Version", "11.1.0");
                    httpURLConnection.setRequestProperty("Sdk-Type", deviceInfo.sdkType);
                    String device = httpRequestSender.deviceIdProvider.get();
                    httpURLConnection.setRequestProperty("Device-Id", device);
                    Long appVersionCode = (Long) httpRequestSender.appInfo.versionCodeLazy.getValue();

                    if (appVersionCode != null) {
                        httpURLConnection.setRequestProperty("App-Version", String.valueOf(appVersionCode.longValue()));
                    }

                    // Request headers are set after the defaults, and setRequestProperty replaces
                    // an earlier value, so a request header with the same name overrides a
                    // default.
                    for (Map.Entry entry : (Set<Map.Entry>) httpRequest.headers().entrySet()) {
                        httpURLConnection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
                    }

                    String body;
                    // Both body-carrying request types send their body; RequestNoBody sends none,
                    // and any other subtype throws NoWhenBranchMatchedException before the
                    // connection opens.
                    if (httpRequest instanceof RequestWithBody) {
                        body = ((RequestWithBody) httpRequest).body;
                    } else if (httpRequest instanceof RequestWithBodyAlt) {
                        body = ((RequestWithBodyAlt) httpRequest).body;
                    } else {
                        if (!(httpRequest instanceof RequestNoBody)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        body = null;
                    }

                    responseHandler.getClass();

                    // setDoOutput must be decided before the output stream is opened, which is
                    // what makes a body request send the body.
                    if (body == null) {
                        httpURLConnection.setDoOutput(false);
                    } else {
                        httpURLConnection.setDoOutput(true);

                        // The body is written as UTF-8 bytes and flushed before the stream is
                        // closed.
                        OutputStream outputStream = httpURLConnection.getOutputStream();
                        try {
                            byte[] byteArray = body.getBytes(Charsets.UTF_8);
                            byteArray.getClass();
                            outputStream.write(byteArray);
                            outputStream.flush();
                        } catch (Throwable throwable) {
                            // On a write failure the stream is closed with any close error added
                            // as suppressed, and the original throwable is thrown again.
                            Logger2.closeSuppressed(outputStream, throwable);
                            throw throwable;
                        }
                        outputStream.close();
                    }

                    // Only the response read phase disconnects on failure.
                    HttpResponse readResult;
                    // readResponse parses the response with the sender's response handler.
                    try {
                        readResult = ViewCompatUtils.readResponse(httpURLConnection, responseHandler);
                    } catch (Throwable throwable) {
                        httpURLConnection.disconnect();
                        throw throwable;
                    }
                    // The connection is released after a successful read as well.
                    httpURLConnection.disconnect();
                    return readResult;
                }

                // Same purchase id check for ERIP purchases; every stateId other than 0 to 15
                // lands here.
                default: {
                    ErpPurchase erpPurchase = (ErpPurchase) object;
                    erpPurchase.getClass();
                    if (erpPurchase.purchaseId.equals((PurchaseId) this.receiver)) {
                        return erpPurchase;
                    }

                    RuStorePaymentException.RuStorePaymentCommonException exception = new RuStorePaymentException.RuStorePaymentCommonException("Invalid purchase id for purchase with ERIP", null, 2, null);
                    EripFlow eripFlow = (EripFlow) this.capturedArg;
                    ErrorReporter reporter = eripFlow.errorReporter;

                    reporter.getClass();
                    ErrorLogger3.log(reporter.tracer, exception);
                    throw exception;
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * General constructor; the caller must pass receiver and capturedArg of the types the stateId
     * branch casts to, or invoke throws ClassCastException.
     */
    public PaySheetFlowLambda(Object receiver, int stateId, Object capturedArg) {
        super(1);
        this.stateId = stateId;
        this.receiver = receiver;
        this.capturedArg = capturedArg;
    }

    /**
     * Throws any Throwable as if it were unchecked, because T is erased; the declared return type
     * lets callers write "throw rethrow(t)", though it never actually returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
