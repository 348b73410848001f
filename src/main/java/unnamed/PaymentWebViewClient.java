/*
 * One WebViewClient serves several payment screens: kind picks the branch each callback takes, and
 * host and target are cast to the types that branch expects. Page start and finish show and hide a
 * title or progress view, and for kinds 1 to 3 a script is injected that forwards page message
 * events to a JavaScript object named Android. Main-frame load errors become payment exceptions,
 * which are posted as failed purchase results or reported to a view model, and SSL errors go to a
 * shared dispatcher. URL interception routes success and fail redirects, sends a few fixed links
 * to an outside navigator and passes card redirects to a result factory. Each branch that reads
 * the service locator throws if the payment client has not been initialised.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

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

public final class PaymentWebViewClient extends WebViewClient {
    /**
     * Chooses the branch in every callback. Kinds 0 and 4 get only superclass behaviour on page
     * start and finish. Kind 0 falls to the default URL branch, and kind 4 falls to the default
     * error branch.
     */
    public final int kind;
    /**
     * Cast only when a branch runs, so a wrong object fails with ClassCastException in that
     * callback, not here. Kinds 1 to 3 treat it as the WebView that receives the injected script.
     * The kind 0 error branch treats it as a PaymentRedirectHost. Kind 4 and the default error
     * branch treat it as a CaptchaRedirectHost.
     */
    public final Object host;
    /**
     * Kind 0 and the default error branch treat this as a Url. Kind 1 treats it as an
     * SbpWebFragment, kind 2 as a CardWebFragment and kind 3 as a CardBindingFragment. Like host,
     * it is cast at use, so a mismatch shows up only when the matching callback fires.
     */
    public final Object target;

    /**
     * Stores the three values unchecked. Note that the argument order puts host before kind,
     * unlike the field order.
     */
    public PaymentWebViewClient(Object host, int kind, Object target) {
        super();
        this.kind = kind;
        this.host = host;
        this.target = target;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Object x;
        switch (this.kind) {
            case 0:
                super.onPageFinished(view, url);
                return;
            case 1:
                super.onPageFinished(view, url);
                // The title view that onPageStarted made visible is hidden again only when the
                // fragment's icon view is visible. If the icon view is null or hidden, the title
                // stays on screen after the page loads.
                x = (SbpWebFragment) this.target;
                {
                    View icon = ((SbpWebFragment) x).iconView;
                    // A visibility of 0 is View.VISIBLE, so this is the same test that the card
                    // binding branch writes with the named constant.
                    if (icon != null && icon.getVisibility() == 0) {
                        View title = ((SbpWebFragment) x).titleView;
                        if (title != null) {
                            title.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case 2:
                super.onPageFinished(view, url);
                // Same rule as the kind 1 branch, applied to the card payment fragment's own icon
                // and title views.
                x = (CardWebFragment) this.target;
                {
                    View icon = ((CardWebFragment) x).iconView;
                    if (icon != null && icon.getVisibility() == 0) {
                        View title = ((CardWebFragment) x).titleView;
                        if (title != null) {
                            title.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case 3:
                super.onPageFinished(view, url);
                x = (CardBindingFragment) this.target;
                {
                    // The progress view is hidden only when the fragment's web view is non-null
                    // and visible. If the web view is hidden or missing, the spinner shown at page
                    // start stays up.
                    View webView = ((CardBindingFragment) x).webView;
                    if (webView != null && webView.getVisibility() == View.VISIBLE) {
                        View progressBar = ((CardBindingFragment) x).progressView;
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            default:
                super.onPageFinished(view, url);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Object x;
        switch (this.kind) {
            case 0:
                super.onPageStarted(view, url, favicon);
                return;
            case 1:
                super.onPageStarted(view, url, favicon);
                // Forwards messages posted to the page window to the Android JS interface.
                ((WebView) this.host).loadUrl(
                        "javascript: window.parent.addEventListener('message',function(e){Android.postMessage(e.data)});");
                // The title view is made visible on every page start, and onPageFinished may hide
                // it again. This pairing means each navigation briefly shows the title while
                // loading.
                x = (SbpWebFragment) this.target;
                {
                    View title = ((SbpWebFragment) x).titleView;
                    if (title != null) {
                        title.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 2:
                // The script is loaded on each page start because a new page gets a new window,
                // and the old window's listeners are gone. It calls Android.postMessage, so the
                // host WebView needs a JavaScript interface registered under that name, or the
                // page script fails when a message arrives.
                super.onPageStarted(view, url, favicon);
                ((WebView) this.host).loadUrl(
                        "javascript: window.parent.addEventListener('message',function(e){Android.postMessage(e.data)});");
                x = (CardWebFragment) this.target;
                {
                    View title = ((CardWebFragment) x).titleView;
                    if (title != null) {
                        title.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 3:
                super.onPageStarted(view, url, favicon);
                ((WebView) this.host).loadUrl(
                        "javascript: window.parent.addEventListener('message',function(e){Android.postMessage(e.data)});");
                // For card binding, the progress view replaces the title: it is shown here and
                // hidden in onPageFinished once the web view is visible.
                x = (CardBindingFragment) this.target;
                {
                    View progress = ((CardBindingFragment) x).progressView;
                    if (progress != null) {
                        progress.setVisibility(View.VISIBLE);
                    }
                }
                break;
            default:
                super.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        try {
            // A null request is treated as a main-frame failure, so an error without request
            // details is still reported rather than ignored.
            boolean mainFrameByDefault = true;
            // Carries the purchase's sandbox flag into the result. It stays null when no purchase
            // is stored.
            Boolean purchaseFlag = null;
            // Set only in the kind 0 branch, which returns, so in kind 1 a null error appends the
            // text null as the code.
            Object fallbackCode = null;
            switch (this.kind) {
                case 0: {
                    // Each error branch fetches the locator first. A null instance throws
                    // RuStorePayClientNotCreated, which leaves the callback unchanged through
                    // rethrow.
                    ServiceLocator serviceLocator = ServiceLocator.instance;
                    if (serviceLocator == null) {
                        throw new RuStorePaymentException.RuStorePayClientNotCreated("To get an instance of the RuStorePayClient, you must first initialize it", null, 2, null);
                    }
                    PaymentSdkState paymentSdkState = (PaymentSdkState) serviceLocator.sdkState.getValue();
                    String redirectUrl = ((Url) this.target).getValue();
                    // Calling getClass() on a null reference throws NullPointerException, so a
                    // missing SDK state or URL value stops the branch before anything is reported.
                    paymentSdkState.getClass();
                    redirectUrl.getClass();
                    // Failures of subresources such as images or frames are ignored; only the main
                    // document's failure ends the flow.
                    if (request != null ? request.isForMainFrame() : mainFrameByDefault) {
                        AuthRedirectViewModel redirectViewModel = (AuthRedirectViewModel) ((PaymentRedirectHost) this.host).viewModel.getValue();
                        // For a description of Timeout and code -8 this gives "Error description:
                        // Timeout. Error code: -8". For a null error, StringBuilder appends null
                        // twice, giving "Error description: null. Error code: null".
                        String message = new StringBuilder("Error description: ")
                                .append(error != null ? (Object) error.getDescription() : (Object) null)
                                .append(". Error code: ")
                                .append(error != null ? Integer.valueOf(error.getErrorCode()) : null).toString();
                        Throwable paymentError = new RuStorePaymentException.RuStorePaymentCommonException(message, null, 2, null);
                        // The resolved error type and the message go into the analytics event
                        // below, with "Unknown error" used when the exception has no message.
                        String resolveErrorType = ErrorTypeResolver.resolve(paymentError);
                        String errorMessage = paymentError.getMessage();
                        String unknownError = errorMessage == null ? "Unknown error" : errorMessage;
                        PaymentAnalytics analytics = redirectViewModel.analytics;
                        analytics.getClass();
                        ParamsMap params = new ParamsMap();
                        // Common params are the analytics base params plus a rustore_payment
                        // entry. They are built first and then copied into the event params before
                        // the error keys are added.
                        ParamsMap commonParams = new ParamsMap();
                        commonParams.putAll(analytics.baseParams.get());
                        commonParams.put("rustore_payment", "3");
                        params.putAll(commonParams.build());
                        params.put("error_type", resolveErrorType);
                        params.put("error_message", unknownError);
                        ParamsMap builtParams = params.build();
                        // Sends the auth error event through the view model's analytics sender
                        // before the error is logged and the result posted.
                        analytics.analyticsSender.send("payAuthError", builtParams);
                        ErrorLogger errorTracker = redirectViewModel.errorTracker;
                        errorTracker.getClass();
                        ErrorLogger3.log(errorTracker.logger, paymentError);
                        // Reads the purchase currently held in the product store. With none
                        // stored, every id, quantity and type below is null and the result carries
                        // only the error.
                        PurchaseInfo purchaseInfo = redirectViewModel.productStore.repository.state.purchase;
                        PurchaseId purchaseId = purchaseInfo != null ? purchaseInfo.purchaseId : null;
                        InvoiceId invoiceId = purchaseInfo != null ? purchaseInfo.invoiceId : null;
                        OrderId orderId = purchaseInfo != null ? purchaseInfo.orderId : null;
                        Quantity quantity = purchaseInfo != null ? purchaseInfo.details.getQuantity() : null;
                        ProductId productId = purchaseInfo != null ? purchaseInfo.productId : null;
                        PurchaseType type = purchaseInfo != null ? purchaseInfo.purchaseType : null;
                        ProductType productType = purchaseInfo != null ? purchaseInfo.productType : null;
                        if (purchaseInfo != null) {
                            purchaseFlag = purchaseInfo.isSandbox;
                            fallbackCode = purchaseFlag;
                        }
                        PurchaseResult result = new PurchaseResult(orderId, purchaseId, productId, invoiceId, quantity, type, purchaseFlag, productType, paymentError);
                        ErrorReporter resultDispatcher = redirectViewModel.resultDispatcher;
                        resultDispatcher.getClass();
                        // Posting the result is what ends the flow for the caller: listeners on
                        // resultDispatcher receive a failed purchase carrying the exception.
                        resultDispatcher.results.post(result, false);
                    }
                    return;
                }
                case 1:
                    // requireArguments throws IllegalStateException if the fragment has no
                    // arguments. When the paymentUrl argument is absent, load errors are dropped
                    // without a report.
                    if (((SbpWebFragment) this.target).requireArguments().getString("paymentUrl") != null) {
                        ServiceLocator serviceLocator = ServiceLocator.instance;
                        if (serviceLocator == null) {
                            throw new RuStorePaymentException.RuStorePayClientNotCreated("To get an instance of the RuStorePayClient, you must first initialize it", null, 2, null);
                        }
                        ((PaymentSdkState) serviceLocator.sdkState.getValue()).getClass();
                        // Only main-frame errors, or those with no request, reach the view model,
                        // which turns the built message into a purchase error.
                        if (request != null ? request.isForMainFrame() : mainFrameByDefault) {
                            ((PaymentFailureReporter) ((SbpWebFragment) this.target).viewModel.getValue())
                                    .reportPurchaseError(new StringBuilder("Error description: ")
                                    .append(error != null ? (Object) error.getDescription() : (Object) null)
                                    .append(". Error code: ").append(error != null ? Integer.valueOf(error.getErrorCode()) : fallbackCode)
                                    .toString());
                        }
                    }
                    return;
                case 2:
                    // Same guard as kind 1: without a paymentUrl argument the card payment
                    // fragment ignores load errors.
                    if (((CardWebFragment) this.target).requireArguments().getString("paymentUrl") != null) {
                        ServiceLocator locator = ServiceLocator.instance;
                        if (locator == null) {
                            throw new RuStorePaymentException.RuStorePayClientNotCreated("To get an instance of the RuStorePayClient, you must first initialize it", null, 2, null);
                        }
                        ((PaymentSdkState) locator.sdkState.getValue()).getClass();
                        if (request != null ? request.isForMainFrame() : mainFrameByDefault) {
                            // Builds the same description-and-code message as the other branches.
                            // The report goes through the card payment use cases, not through the
                            // fragment's view model directly.
                            CardPaymentViewModel viewModel = (CardPaymentViewModel) ((CardWebFragment) this.target).viewModel.getValue();
                            String message = new StringBuilder("Error description: ")
                                    .append(error != null ? (Object) error.getDescription() : (Object) null)
                                    .append(". Error code: ")
                                    .append(error != null ? Integer.valueOf(error.getErrorCode()) : null).toString();
                            // The use case registry comes from a lazy value on the view model's
                            // locator, so the first error may create it.
                            CardPaymentUseCaseRegistry cardPayment = (CardPaymentUseCaseRegistry) viewModel.locator.cardPaymentUseCases.getValue();
                            PurchaseCoordinator coord = cardPayment.purchaseCoordinator;
                            BindingStorage cardStorage = cardPayment.bindingStorage;
                            ProductDetailsProvider productDetailsProvider = cardPayment.productDetailsProvider;
                            PaymentActionController paymentActionController = cardPayment.paymentActionController;
                            PaymentAuthManager authManager = cardPayment.authManager;
                            ProductStore productStore = cardPayment.productStore;
                            PurchaseStatusLoader purchaseStatusLoader = cardPayment.purchaseStatusLoader;
                            TwoStepCoordinator twoStepCoordinator = cardPayment.twoStepCoordinator;
                            EventReporter eventReporter = cardPayment.eventReporter;
                            PaymentSdkThemesController paymentSdkThemesController = cardPayment.themesController;
                            ErrorLogger errorTracker = cardPayment.errorTracker;
                            // Each getClass() call throws NullPointerException if that use case is
                            // null, so a partly built registry fails here before any result is
                            // posted.
                            coord.getClass();
                            cardStorage.getClass();
                            productDetailsProvider.getClass();
                            paymentActionController.getClass();
                            authManager.getClass();
                            productStore.getClass();
                            purchaseStatusLoader.getClass();
                            twoStepCoordinator.getClass();
                            eventReporter.getClass();
                            paymentSdkThemesController.getClass();
                            errorTracker.getClass();
                            new ArrayList<>();
                            FlagHolder flagHolder = FlagHolder.TRUE_FLAG;
                            new FlagRef(flagHolder);
                            // Whether a purchase is active decides if the failure result carries
                            // the stored purchase details.
                            ActivePurchase getCurrent = paymentActionController.purchaseHolder.state.value;
                            if (getCurrent != null) {
                                // With an active purchase, the failure is built from the product
                                // store's current purchase info plus the message and posted to the
                                // two-step coordinator's results.
                                PurchaseResult result = PurchaseResultFactory.failure(productStore.repository.state.purchase, message);
                                twoStepCoordinator.results.post(result, false);
                            } else if (getCurrent == null) {
                                // With no active purchase, an invalid-active-purchase error is
                                // logged first. A failure with no purchase info is still posted,
                                // so listeners always get a result for a main-frame error.
                                RuStorePaymentException.RuStorePayInvalidActivePurchase invalidPurchase = BitmapUtils.invalidActivePurchase("No active purchase found",
                                        2, errorTracker);
                                ErrorLogger3.log(errorTracker.logger, invalidPurchase);
                                PurchaseResult result = PurchaseResultFactory.failure(null, message);
                                twoStepCoordinator.results.post(result, false);
                            } else {
                                FatalErrors.noWhenBranchMatched();
                            }
                        }
                    }
                    return;
                case 3:
                    // Card binding reacts to load errors only once savedBindingId is set. Before
                    // that, errors are ignored.
                    if (((CardBindingFragment) this.target).savedBindingId != null) {
                        ServiceLocator setup = ServiceLocator.instance;
                        if (setup == null) {
                            throw new RuStorePaymentException.RuStorePayClientNotCreated("To get an instance of the RuStorePayClient, you must first initialize it", null, 2, null);
                        }
                        ((PaymentSdkState) setup.sdkState.getValue()).getClass();
                        if (request != null ? request.isForMainFrame() : mainFrameByDefault) {
                            // From here on the branch matches the kind 2 branch: the message is
                            // built the same way and posted through the registry reached from the
                            // 3-D Secure view model's locator.
                            ThreeDsViewModel joinThreeDs = (ThreeDsViewModel) ((CardBindingFragment) this.target).viewModel.getValue();
                            String message = new StringBuilder("Error description: ")
                                    .append(error != null ? (Object) error.getDescription() : (Object) null)
                                    .append(". Error code: ")
                                    .append(error != null ? Integer.valueOf(error.getErrorCode()) : null).toString();
                            CardPaymentUseCaseRegistry useCases = (CardPaymentUseCaseRegistry) joinThreeDs.locator.cardPaymentUseCases.getValue();
                            PurchaseCoordinator coord = useCases.purchaseCoordinator;
                            BindingStorage cardStorage = useCases.bindingStorage;
                            ProductDetailsProvider productDetailsProvider = useCases.productDetailsProvider;
                            PaymentActionController paymentActionController = useCases.paymentActionController;
                            PaymentAuthManager authManager = useCases.authManager;
                            ProductStore productStore = useCases.productStore;
                            PurchaseStatusLoader purchaseStatusLoader = useCases.purchaseStatusLoader;
                            TwoStepCoordinator twoStepCoordinator = useCases.twoStepCoordinator;
                            EventReporter eventReporter = useCases.eventReporter;
                            PaymentSdkThemesController paymentSdkThemesController = useCases.themesController;
                            ErrorLogger errorTracker = useCases.errorTracker;
                            coord.getClass();
                            cardStorage.getClass();
                            productDetailsProvider.getClass();
                            paymentActionController.getClass();
                            authManager.getClass();
                            productStore.getClass();
                            purchaseStatusLoader.getClass();
                            twoStepCoordinator.getClass();
                            eventReporter.getClass();
                            paymentSdkThemesController.getClass();
                            errorTracker.getClass();
                            new ArrayList<>();
                            FlagHolder flagHolder = FlagHolder.TRUE_FLAG;
                            new FlagRef(flagHolder);
                            // Same split as in kind 2: with an active purchase the stored info
                            // goes into the failure, and without one an extra error is logged.
                            ActivePurchase inner = paymentActionController.purchaseHolder.state.value;
                            if (inner != null) {
                                PurchaseResult result = PurchaseResultFactory.failure(productStore.repository.state.purchase, message);
                                twoStepCoordinator.results.post(result, false);
                            } else if (inner == null) {
                                RuStorePaymentException.RuStorePayInvalidActivePurchase invalidPurchase = BitmapUtils.invalidActivePurchase("No active purchase found",
                                        2, errorTracker);
                                ErrorLogger3.log(errorTracker.logger, invalidPurchase);
                                PurchaseResult result = PurchaseResultFactory.failure(null, message);
                                twoStepCoordinator.results.post(result, false);
                            } else {
                                FatalErrors.noWhenBranchMatched();
                            }
                        }
                    }
                    return;
                default: {
                    // Kind 4 and any unlisted kind come here. The target must be a Url and the
                    // host a CaptchaRedirectHost.
                    ServiceLocator serviceLocator = ServiceLocator.instance;
                    if (serviceLocator == null) {
                        throw new RuStorePaymentException.RuStorePayClientNotCreated("To get an instance of the RuStorePayClient, you must first initialize it", null, 2, null);
                    }
                    PaymentSdkState paymentSdkState = (PaymentSdkState) serviceLocator.sdkState.getValue();
                    String redirectUrl = ((Url) this.target).getValue();
                    paymentSdkState.getClass();
                    redirectUrl.getClass();
                    if (request != null ? request.isForMainFrame() : mainFrameByDefault) {
                        CaptchaViewModel captchaViewModel = (CaptchaViewModel) ((CaptchaRedirectHost) this.host).viewModel.getValue();
                        String message = new StringBuilder("Error description: ")
                                .append(error != null ? (Object) error.getDescription() : (Object) null)
                                .append(". Error code: ")
                                .append(error != null ? Integer.valueOf(error.getErrorCode()) : null).toString();
                        // The captcha flow only hands the exception to its view model. No
                        // analytics event or purchase result is produced here.
                        captchaViewModel.reportError(new RuStorePaymentException.RuStorePaymentCommonException(message, null, 2, null));
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves unchanged. rethrow never returns, and the
            // throw keyword only tells the compiler this path ends.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        try {
            switch (this.kind) {
                // The branches are identical for every kind; the switch keeps the per-kind layout
                // of the other callbacks.
                case 0:
                    // A null handler does nothing, and the superclass is not called.
                    if (handler != null) {
                        ServiceLocator setup = ServiceLocator.instance;
                        if (setup != null) {
                            SslErrorDispatcher dispatcher = (SslErrorDispatcher) setup.sslErrorDispatcher.getValue();
                            // The dispatcher alone decides whether to proceed or cancel. The
                            // superclass, whose default cancels the load, is never called for a
                            // non-null handler.
                            dispatcher.handle(handler, error);
                        } else {
                            // With no initialised client the SSL error is not answered, and
                            // RuStorePayClientNotCreated leaves the callback.
                            throw new RuStorePaymentException.RuStorePayClientNotCreated("To get an instance of the RuStorePayClient, you must first initialize it", null, 2, null);
                        }
                    }
                    break;
                case 1:
                    if (handler != null) {
                        ServiceLocator setup = ServiceLocator.instance;
                        if (setup != null) {
                            SslErrorDispatcher dispatcher = (SslErrorDispatcher) setup.sslErrorDispatcher.getValue();
                            dispatcher.handle(handler, error);
                        } else {
                            throw new RuStorePaymentException.RuStorePayClientNotCreated("To get an instance of the RuStorePayClient, you must first initialize it", null, 2, null);
                        }
                    }
                    break;
                case 2:
                    if (handler != null) {
                        ServiceLocator serviceLocator = ServiceLocator.instance;
                        if (serviceLocator != null) {
                            SslErrorDispatcher sslErrorDispatcher = (SslErrorDispatcher) serviceLocator.sslErrorDispatcher.getValue();
                            sslErrorDispatcher.handle(handler, error);
                        } else {
                            throw new RuStorePaymentException.RuStorePayClientNotCreated("To get an instance of the RuStorePayClient, you must first initialize it", null, 2, null);
                        }
                    }
                    break;
                case 3:
                    if (handler != null) {
                        ServiceLocator setup = ServiceLocator.instance;
                        if (setup != null) {
                            SslErrorDispatcher dispatch = (SslErrorDispatcher) setup.sslErrorDispatcher.getValue();
                            dispatch.handle(handler, error);
                        } else {
                            throw new RuStorePaymentException.RuStorePayClientNotCreated("To get an instance of the RuStorePayClient, you must first initialize it", null, 2, null);
                        }
                    }
                    break;
                default:
                    if (handler != null) {
                        ServiceLocator setup = ServiceLocator.instance;
                        if (setup != null) {
                            SslErrorDispatcher dispatcher = (SslErrorDispatcher) setup.sslErrorDispatcher.getValue();
                            dispatcher.handle(handler, error);
                        } else {
                            throw new RuStorePaymentException.RuStorePayClientNotCreated("To get an instance of the RuStorePayClient, you must first initialize it", null, 2, null);
                        }
                    }
                    break;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = null;
        // Returned as true for the links opened outside the WebView, which tells WebView not to
        // load them itself.
        boolean overrideByDefault = true;
        boolean loading = false;
        switch (this.kind) {
            case 1: {
                Uri url;
                String vpp;
                // The string is null when either the request or its URL is null. That case is
                // reported as a purchase error further down.
                if (request != null && (url = request.getUrl()) != null) {
                    vpp = url.toString();
                } else {
                    vpp = null;
                }
                LazyValue viewModelLazy = ((SbpWebFragment) this.target).viewModel;
                if (vpp != null) {
                    PaymentFailureReporter reporter = (PaymentFailureReporter) viewModelLazy.getValue();
                    ErrorLogger errorTracker = reporter.errorLogger;
                    PaymentRouter router = reporter.router;
                    // Without an active purchase, any URL ends the screen with an error before the
                    // success and fail checks run.
                    if (reporter.paymentActionController.purchaseHolder.state.value == null) {
                        RuStorePaymentException.RuStorePayInvalidActivePurchase invalidPurchase = BitmapUtils.invalidActivePurchase("No active purchase found when proceeding with redirect url.",
                                2, errorTracker);
                        ErrorLogger3.log(errorTracker.logger, invalidPurchase);
                        reporter.finishWithError("No active purchase found when proceeding with redirect url.");
                    } else {
                        // The purchase id from the product store decides whether a success or fail
                        // redirect can go on. Both need it.
                        PurchaseInfo purchaseInfo = reporter.productStore.repository.state.purchase;
                        PurchaseId purchaseId;
                        if (purchaseInfo != null) {
                            purchaseId = purchaseInfo.purchaseId;
                        } else {
                            purchaseId = null;
                        }
                        reporter.successUrlConfig.config.getClass();
                        // On a success redirect with a known purchase id, the router opens the
                        // success screen. The method still returns the superclass result, so the
                        // WebView keeps handling the load.
                        if (StringUtils.startsWith(vpp, new Url("https://api-m.rustore.ru/payment/redirect/success").getValue(), false)) {
                            if (purchaseId != null) {
                                router.getClass();
                                router.navigator.openPaymentSuccess(purchaseId);
                            } else {
                                // A success redirect without a purchase id is logged as an error
                                // and ends the screen, so no success screen appears without an id.
                                RuStorePaymentException.RuStorePaymentCommonException paymentError = new RuStorePaymentException.RuStorePaymentCommonException("Product purchase id was not found on success redirect",
                                        null, 2, null);
                                errorTracker.getClass();
                                ErrorLogger3.log(errorTracker.logger, paymentError);
                                reporter.finishWithError("Product purchase id was not found on success redirect");
                            }
                        } else {
                            reporter.failUrlConfig.config.getClass();
                            // A fail redirect does not end the flow at once: the purchase status
                            // is fetched first, and the handler decides what to show.
                            if (StringUtils.startsWith(vpp, new Url("https://api-m.rustore.ru/payment/redirect/fail").getValue(),
                                    false)) {
                                if (purchaseId != null) {
                                    // The loading state is set before the request starts, so the
                                    // screen shows progress until a callback runs.
                                    reporter.screenState.update(LoadingState.INSTANCE);
                                    PurchaseStatusLoader statusLoader = reporter.purchaseStatusLoader;
                                    statusLoader.getClass();
                                    PurchaseStatusSource statusSource = statusLoader.statusSource;
                                    statusSource.getClass();
                                    PurchaseStatusRepository statusRepository = statusSource.repository;
                                    statusRepository.getClass();
                                    PurchaseStatusApi statusApi = statusRepository.api;
                                    statusApi.getClass();
                                    // The status call is deferred, run on the background
                                    // scheduler, mapped through the status API's client, and then
                                    // observed on the main thread.
                                    PurchaseStatusTask statusTask = new PurchaseStatusTask(purchaseId, 1);
                                    DeferredSingle callableSingle = new DeferredSingle(statusTask, 1);
                                    SchedulerProvider hooks = SchedulerProvider.defaultScheduler;
                                    Scheduler backgroundScheduler = SchedulerProvider.background();
                                    ScheduledSingle subscribed = SingleOps.subscribeOn(backgroundScheduler, callableSingle, backgroundScheduler);
                                    MappingFunction mapper = new MappingFunction(18, statusApi.client);
                                    MappedSingle mapped = SingleHooks.wrap(new MappedSingle(subscribed, mapper, 1), HookDefaults.DEFAULT);
                                    Scheduler mainScheduler = SchedulerProvider.mainThread();
                                    mainScheduler.getClass();
                                    // The success value goes to FailedPaymentStatusHandler with
                                    // the reporter and purchase id; failures go to ErrorCallback.
                                    Disposable disposable = Subscriptions.subscribe(new ScheduledSingle(mapped, mainScheduler, 0),
                                            new FailedPaymentStatusHandler(reporter, purchaseId, 0), new ErrorCallback(21, reporter));
                                    // Keeping the disposable in the reporter lets the reporter
                                    // dispose of the pending request, so a late result can be
                                    // dropped after the screen is gone.
                                    reporter.disposables.add(disposable);
                                } else {
                                    // If a fail redirect arrives with no purchase id, no status
                                    // can be fetched, so the screen ends with a fixed error
                                    // message.
                                    reporter.finishWithError("Error occurred during payment by mobile phone account");
                                }
                            } else if (StringUtils.startsWith(vpp, "https://money.mail.ru/oferta", false)) {
                                router.getClass();
                                router.navigator.openUrl(vpp);
                            } else if (vpp.equals("https://www.rustore.ru/help/legal/concent-payment-refund")) {
                                router.getClass();
                                router.navigator.openUrl(vpp);
                            }
                        }
                    }
                } else {
                    ((PaymentFailureReporter) viewModelLazy.getValue()).reportPurchaseError("Request url is null");
                }
                // Links opened outside of the web view are not loaded in it.
                return (vpp == null || !StringUtils.startsWith(vpp, "https://money.mail.ru/oferta", false))
                        && !ObjectUtils.areEqual(vpp, "https://www.rustore.ru/help/legal/concent-payment-refund")
                        ? super.shouldOverrideUrlLoading(view, request) : overrideByDefault;
            }
            // Every non-null card URL is passed to handleRedirect on a new factory built from the
            // registry's use cases. The superclass then decides whether the WebView loads it.
            case 2:
                if (request != null) {
                    uri = request.getUrl();
                }
                if (uri != null) {
                    CardPaymentViewModel viewModel = (CardPaymentViewModel) ((CardWebFragment) this.target).viewModel.getValue();
                    String link = uri.toString();
                    link.getClass();
                    CardPaymentUseCaseRegistry ids = (CardPaymentUseCaseRegistry) viewModel.locator.cardPaymentUseCases.getValue();
                    new PurchaseResultFactory(ids.purchaseCoordinator, ids.bindingStorage, ids.productDetailsProvider, ids.paymentActionController,
                            ids.authManager, ids.productStore, ids.purchaseStatusLoader, ids.twoStepCoordinator, ids.eventReporter,
                            ids.themesController, ids.errorTracker).handleRedirect(link);
                    loading = super.shouldOverrideUrlLoading(view, request);
                } else {
                    // If the URL is null, no redirect handling runs and loading is still false, so
                    // unless this call throws the method returns false.
                    Logger3.fail("Required value was null.");
                }
                return loading;
            // Same as the card payment branch, reached through the 3-D Secure view model's
            // registry.
            case 3:
                if (request != null) {
                    uri = request.getUrl();
                }
                if (uri != null) {
                    ThreeDsViewModel viewModel = (ThreeDsViewModel) ((CardBindingFragment) this.target).viewModel.getValue();
                    String link = uri.toString();
                    link.getClass();
                    CardPaymentUseCaseRegistry ids = (CardPaymentUseCaseRegistry) viewModel.locator.cardPaymentUseCases.getValue();
                    new PurchaseResultFactory(ids.purchaseCoordinator, ids.bindingStorage, ids.productDetailsProvider, ids.paymentActionController,
                            ids.authManager, ids.productStore, ids.purchaseStatusLoader, ids.twoStepCoordinator, ids.eventReporter,
                            ids.themesController, ids.errorTracker).handleRedirect(link);
                    loading = super.shouldOverrideUrlLoading(view, request);
                } else {
                    Logger3.fail("Required value was null.");
                }
                return loading;
            // Captcha pages: two fixed help links go to the outside link router, and every other
            // URL is left to the superclass.
            case 4: {
                Uri url;
                String link;
                if (request != null && (url = request.getUrl()) != null) {
                    link = url.toString();
                } else {
                    link = null;
                }
                LazyValue viewModelLazy = ((CaptchaRedirectHost) this.host).viewModel;
                if (link != null) {
                    CaptchaViewModel captchaViewModel = (CaptchaViewModel) viewModelLazy.getValue();
                    // The privacy link is matched by prefix and the help link exactly. Only these
                    // two go to the link router; other URLs get no special handling.
                    if (StringUtils.startsWith(link, "https://vk.ru/legal/vkid_captcha_privacy?desktop=1", false)
                            || link.equals("https://id.vk.ru/about/faq/users/account_problem/24022?desktop=1")) {
                        LinkRouter linkRouter = captchaViewModel.linkRouter;
                        linkRouter.getClass();
                        linkRouter.navigator.openUrl(link);
                    }
                } else {
                    ((CaptchaViewModel) viewModelLazy.getValue())
                            .reportError(new RuStorePaymentException.RuStorePaymentCommonException("Request url is null.",
                            null, 2, null));
                }
                // Returns true only for the two routed links. A null link is reported as an error
                // above and then gets the superclass result.
                return (link == null || !StringUtils.startsWith(link, "https://vk.ru/legal/vkid_captcha_privacy?desktop=1", false))
                        && !ObjectUtils.areEqual(link, "https://id.vk.ru/about/faq/users/account_problem/24022?desktop=1")
                        ? super.shouldOverrideUrlLoading(view, request) : overrideByDefault;
            }
            default:
                // Kind 0 and unlisted kinds intercept nothing and keep the superclass result.
                return super.shouldOverrideUrlLoading(view, request);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable passes through unchanged and unwrapped. The
        // declared RuntimeException return type lets callers write throw rethrow(...) while the
        // checked type is never declared.
        throw (T) thrown;
    }
}
