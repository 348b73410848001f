/*
 * One function object whose invoke runs one of many unrelated bodies picked by caseId, with
 * primary and secondary holding the values that body casts them to. The bodies bind and unbind a
 * profile service, settle a waiter from a job's result or failure, fail pending store entries when
 * given a throwable, persist a newer install identifier, check purchase ids, push payment
 * fragments through PaymentNavigator and set up payment WebViews. Each body casts input to its own
 * expected type, so a caseId paired with the wrong captured values fails with ClassCastException.
 * The default body builds a case-21 instance of this class inside its task chain.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import java.io.File;
import java.util.List;
import java.util.concurrent.CancellationException;

import org.json.JSONObject;

import ru.rustore.sdk.core.exception.RuStoreException;
import ru.rustore.sdk.core.exception.RuStoreNotInstalledException;
import ru.rustore.sdk.core.exception.RuStoreOutdatedException;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.RuStorePaymentException$RuStorePaymentCommonException;
import ru.rustore.sdk.pay.model.Url;

public final class CaseLambda extends v01 implements lk0 {
    // selects which body invoke runs
    public final int caseId;
    /**
     * First captured value; its type depends on caseId, e.g. the PaymentNavigator in the fragment
     * cases, the File in case 3 and the expected PurchaseId in cases 7, 25 and 27.
     */
    public final Object primary;
    /**
     * Second captured value, e.g. the fragment to show in the navigator cases, the app id string
     * in case 6, or the flow whose error reporter logs a purchase id mismatch.
     */
    public final Object secondary;

    /**
     * Shortcut for case 2; context goes into primary and info into secondary, the reverse of the
     * argument order, which is how case 2 reads them back.
     */
    public CaseLambda(ServiceSettings info, Context context) {
        super(1);
        caseId = 2;
        secondary = info;
        primary = context;
    }

    @Override
    public final Object invoke(Object input) {
        // The whole switch sits in one try so that any throwable, checked ones included, leaves
        // invoke through rethrow as the same object.
        try {
            switch (caseId) {
                case 0: {
                    ((RuStoreException) input).getClass();
                    // Case 0 only null-checks input, then unbinds the connection kept in field a
                    // of the tm1 held in secondary from the Context in primary.
                    ErrorTypeResolver.unbind((Context) primary, (ServiceConnection) ((tm1) this.secondary).a);
                    return cb2.a;
                }
                case 1: {
                    // Case 1 settles the waiter at continuation.b in one of three ways:
                    // cancel(true) for a CancellationException, k(cause) for any other throwable,
                    // and j(value) with the job's result when cause is null. Each path sets d
                    // first and clears a, b and c only when that call returns true, so a false
                    // return leaves them in place.
                    final Throwable cause = (Throwable) input;
                    final un continuation = (un) primary;

                    if (cause != null) {
                        if (cause instanceof CancellationException) {
                            continuation.d = true;
                            wn waiter = continuation.b;
                            if (waiter != null) {
                                if (waiter.b.cancel(true)) {
                                    continuation.a = null;
                                    continuation.b = null;
                                    continuation.c = null;
                                }
                            }
                        } else {
                            continuation.d = true;
                            wn waiter = continuation.b;
                            if (waiter != null) {
                                if (waiter.b.k(cause)) {
                                    continuation.a = null;
                                    continuation.b = null;
                                    continuation.c = null;
                                }
                            }
                        }
                    } else {
                        final f40 job = (f40) secondary;
                        // With no cause the job's state comes from H(): a gu0 state goes to z0.i
                        // with a message, after which null is returned; an mt state has its
                        // throwable in a rethrown; any other state is converted by cq2.j before it
                        // completes the waiter.
                        Object result = job.H();
                        if (result instanceof gu0) {
                            z0.i("This job has not completed yet");
                            return null;
                        } else if (result instanceof mt) {
                            throw ((mt) result).a;
                        } else {
                            Object value = cq2.j(result);
                            continuation.d = true;
                            wn waiter = continuation.b;
                            if (waiter != null) {
                                if (waiter.b.j(value)) {
                                    continuation.a = null;
                                    continuation.b = null;
                                    continuation.c = null;
                                }
                            }
                        }
                    }
                    return cb2.a;
                }
                case 2: {
                    final TaskEmitter callback = (TaskEmitter) input;
                    // getClass is called only so that a null emitter fails here with
                    // NullPointerException before any setup.
                    callback.getClass();
                    // Setup errors, including a throw from ServiceSettings.connect, go to
                    // callback.onError instead of leaving invoke; connect gets the app's own
                    // package name and success and error callbacks built in modes 0 and 1 over the
                    // same emitter.
                    try {
                        ServiceSettings info = (ServiceSettings) secondary;
                        Context context2 = (Context) primary;
                        EmitterCallback onSuccess = new EmitterCallback(callback, 0);
                        EmitterCallback onError = new EmitterCallback(callback, 1);
                        String packageName = context2.getPackageName();
                        packageName.getClass();
                        ServiceSettings.connect(info, context2, packageName, onSuccess, onError);
                    } catch (Throwable e) {
                        callback.onError(e);
                    }
                    return cb2.a;
                }
                case 3: {
                    final String key = (String) input;
                    final cb2 done = cb2.a;
                    final File file = (File) primary;
                    // Case 3 acts only when sy0.a matches key against the File's name; it passes
                    // done to job2.j and, when that returns an lp, hands an hp built over job2 to
                    // nn0.t with la0.a. The same done value is returned on every path.
                    if (sy0.a(key, file.getName())) {
                        final bj1 job2 = (bj1) secondary;
                        final Object result2 = job2.j(done);
                        if (result2 instanceof lp) {
                            final hp coro = new hp(job2, null, 2);
                            nn0.t(la0.a, coro);
                        }
                    }
                    return done;
                }
                case 4: {
                    final cb2 done = cb2.a;
                    final Throwable throwable = (Throwable) input;
                    ((e20) primary).invoke(throwable);
                    final rt1 lambda = (rt1) secondary;
                    final fm store = (fm) lambda.d_2;
                    store.g(throwable, false);
                    boolean ok;
                    // Drains store.F() until it yields null or an lp, which is treated as null;
                    // each other item is cast to i81 and its b gets N with an exceptional mt.
                    // Example: three pending items give three N calls, and the fourth F() ends the
                    // loop. A null throwable is replaced by a CancellationException so every
                    // completed item carries a cause.
                    do {
                        Object result3 = store.F();
                        ok = false;

                        if (result3 instanceof lp) {
                            result3 = null;
                        }

                        if (result3 != null) {
                            final sz0 continuation2 = ((i81) result3).b;

                            Throwable value2 = throwable == null ? new CancellationException("DataStore scope was cancelled before updateData could complete") : throwable;

                            continuation2.N(new mt(value2, false));
                            ok = true;
                        }
                    } while (ok);
                    return done;
                }
                case 5: {
                    final RemoteInstallIdentifier value3 = (RemoteInstallIdentifier) input;
                    final long expected = ((AppVersion) secondary).code;
                    final InstallIdentifierSync lambda4 = (InstallIdentifierSync) primary;
                    final StoredInstallIdentifier oldValue = lambda4.storage.load();
                    // A remote identifier is stored only when its version equals the expected
                    // version and either nothing is stored yet or the stored version is lower.
                    // Example: stored 10, remote 12, expected 12 writes; stored 12, remote 12 does
                    // not; remote 12 with expected 13 never writes, so a response for another
                    // version cannot replace the stored one.
                    boolean conditionA = false;

                    if (oldValue == null) {
                        if (value3 != null) {
                            if (expected == value3.versionCode.code) {
                                conditionA = true;
                            }
                        }
                    }
                    boolean conditionB = false;
                    if (oldValue != null) {
                        if (value3 != null) {
                            if (oldValue.versionCode.code < value3.versionCode.code) {
                                if (expected == value3.versionCode.code) {
                                    conditionB = true;
                                }
                            }
                        }
                    }
                    if (conditionA || conditionB) {

                        if (value3 != null) {

                            String address = value3.installationId;
                            AppVersion versionCode = value3.versionCode;
                            long installationDate = value3.installationDate;

                            InstallIdentifierStorage storage = lambda4.storage;
                            storage.getClass();
                            // The stored form is a JSON object with installationId, versionCode
                            // and installationDate, saved as one string under
                            // INSTALL_IDENTIFIER_VALUE_KEY; apply updates the in-memory
                            // preferences at once and writes to disk asynchronously.
                            JSONObject obj = new JSONObject();
                            obj.put("installationId", address);
                            obj.put("versionCode", versionCode.code);
                            obj.put("installationDate", installationDate);
                            String data = obj.toString();
                            data.getClass();

                            PreferencesProvider localStore = storage.preferences;
                            localStore.getClass();
                            SharedPreferences.Editor editor = localStore.sharedPreferences.edit();
                            editor.putString("INSTALL_IDENTIFIER_VALUE_KEY", data);
                            editor.apply();
                        }
                    }
                    return cb2.a;
                }
                case 6: {
                    final TaskEmitter callback = (TaskEmitter) input;
                    callback.getClass();
                    Context context3 = ((ProfileProviderClient) primary).context;

                    // Either of two package names counts as installed; if neither is, the emitter
                    // fails with RuStoreNotInstalledException and no binding is attempted.
                    if (ErrorTypeResolver.isPackageInstalled(context3, "ru.vk.store.qa") || ErrorTypeResolver.isPackageInstalled(context3, "ru.vk.store")) {

                        final String providerPackageName = "ru.vk.store.provider.user.RemoteUserProfileProvider";

                        final Intent intent = new Intent();
                        // The string is used as the intent action, and the services answering it
                        // are narrowed to one component by ServiceResolver.findComponent; no match
                        // is reported as RuStoreOutdatedException.
                        intent.setAction(providerPackageName);

                        List<ResolveInfo> services = context3.getPackageManager()
                                .queryIntentServices(intent, 0);
                        services.getClass();

                        ComponentName component = ServiceResolver.findComponent(services);

                        if (component == null) {
                            callback.onError(new RuStoreOutdatedException());
                        } else {
                            intent.setComponent(component);
                            tm1 lambda5 = new tm1();
                            String appId = (String) secondary;

                            lambda5.a = new ProfileServiceConnection(appId,
                                new EmitterCallback(callback, 2), new EmitterCallback(callback, 3));

                            // The cancel handler gets the same tm1 holder whose field a carries
                            // the connection, and is set before bindService runs; flag 1 is
                            // BIND_AUTO_CREATE, and a false return from bindService is also
                            // reported as RuStoreOutdatedException.
                            callback.setOnCancel(new SwitchTask((ProfileProviderClient) primary, 8, lambda5));
                            boolean bindingResult = context3.bindService(intent,
                                    (ServiceConnection) lambda5.a, 1);

                            if (!bindingResult) {
                                callback.onError(new RuStoreOutdatedException());
                            }
                        }
                    } else {
                        callback.onError(new RuStoreNotInstalledException());
                    }
                    return cb2.a;
                }
                case 7: {
                    final SberPayInfo info2 = (SberPayInfo) input;
                    info2.getClass();
                    final PurchaseId metadata = (PurchaseId) primary;
                    // Cases 7, 25 and 27 share one pattern: the result passes through unchanged
                    // only if its purchaseId equals the PurchaseId in primary; otherwise a common
                    // payment exception is logged to the flow's error reporter event log and then
                    // thrown.
                    boolean matches = info2.purchaseId.equals(metadata);

                    if (matches) {
                        return info2;
                    }
                    final RuStorePaymentException$RuStorePaymentCommonException exception = new RuStorePaymentException$RuStorePaymentCommonException("Invalid purchase id for purchase with sber pay", null, 2, null);
                    final SberPayFlow component2 = (SberPayFlow) secondary;
                    PaymentErrorReporter logger = component2.errorReporter;
                    logger.getClass();

                    ErrorLogger3.log(logger.eventLog, exception);
                    throw exception;
                }
                case 8: {
                    final ug transaction = (ug) input;
                    transaction.getClass();
                    final PaymentNavigator tabs = (PaymentNavigator) primary;

                    // Cases 8 to 17, 22, 24, 26 and 28 each run applyTransition on the navigator
                    // first, then place the fragment from secondary into
                    // subscriptionsFragmentContainerView tagged with its simple class name; some
                    // call e with a trailing 1, the others call g without it.
                    PaymentNavigator.applyTransition(tabs, transaction);
                    transaction.e(R.id.subscriptionsFragmentContainerView, (EmptyStateFragment) secondary, EmptyStateFragment.class.getSimpleName(), 1);
                    return cb2.a;
                }
                case 9: {
                    final ug transaction = (ug) input;
                    transaction.getClass();
                    final PaymentNavigator tabs = (PaymentNavigator) primary;

                    PaymentNavigator.applyTransition(tabs, transaction);
                    transaction.g(R.id.subscriptionsFragmentContainerView, (PaymentLoadingFragment) secondary, PaymentLoadingFragment.class.getSimpleName());
                    return cb2.a;
                }
                case 10: {
                    final ug transaction = (ug) input;
                    transaction.getClass();
                    final PaymentNavigator tabs = (PaymentNavigator) primary;

                    PaymentNavigator.applyTransition(tabs, transaction);
                    transaction.e(R.id.subscriptionsFragmentContainerView, (SbpWebFragment) secondary, SbpWebFragment.class.getSimpleName(), 1);
                    return cb2.a;
                }
                case 11: {
                    final ug transaction = (ug) input;
                    transaction.getClass();
                    PaymentNavigator.applyTransition((PaymentNavigator) primary, transaction);
                    transaction.e(R.id.subscriptionsFragmentContainerView, (CardWebFragment) secondary, CardWebFragment.class.getSimpleName(), 1);
                    return cb2.a;
                }
                case 12: {
                    final ug transaction = (ug) input;
                    transaction.getClass();
                    final PaymentNavigator tabs = (PaymentNavigator) primary;

                    PaymentNavigator.applyTransition(tabs, transaction);
                    transaction.g(R.id.subscriptionsFragmentContainerView, (CardBindingFragment) secondary, CardBindingFragment.class.getSimpleName());
                    return cb2.a;
                }
                case 13: {
                    final ug transaction = (ug) input;
                    transaction.getClass();
                    final PaymentNavigator tabs = (PaymentNavigator) primary;

                    PaymentNavigator.applyTransition(tabs, transaction);
                    transaction.g(R.id.subscriptionsFragmentContainerView, (PaymentResultFragment) secondary, PaymentResultFragment.class.getSimpleName());
                    return cb2.a;
                }
                case 14: {
                    final ug transaction = (ug) input;
                    transaction.getClass();
                    final PaymentNavigator tabs = (PaymentNavigator) primary;

                    PaymentNavigator.applyTransition(tabs, transaction);
                    transaction.g(R.id.subscriptionsFragmentContainerView, (PaymentErrorFragment) secondary, PaymentErrorFragment.class.getSimpleName());
                    return cb2.a;
                }
                case 15: {
                    final ug transaction = (ug) input;
                    transaction.getClass();
                    final PaymentNavigator tabs = (PaymentNavigator) primary;

                    PaymentNavigator.applyTransition(tabs, transaction);
                    transaction.g(R.id.subscriptionsFragmentContainerView, (PaymentRedirectHost) secondary, PaymentRedirectHost.class.getSimpleName());
                    return cb2.a;
                }
                case 16: {
                    final ug transaction = (ug) input;
                    transaction.getClass();
                    final PaymentNavigator tabs = (PaymentNavigator) primary;

                    PaymentNavigator.applyTransition(tabs, transaction);
                    transaction.e(R.id.subscriptionsFragmentContainerView, (PaymentMethodsFragment) secondary, PaymentMethodsFragment.class.getSimpleName(), 1);
                    return cb2.a;
                }
                case 17: {
                    final ug transaction = (ug) input;
                    transaction.getClass();
                    final PaymentNavigator tabs = (PaymentNavigator) primary;

                    PaymentNavigator.applyTransition(tabs, transaction);
                    transaction.e(R.id.subscriptionsFragmentContainerView, (SbpBindingFragment) secondary, SbpBindingFragment.class.getSimpleName(), 1);
                    return cb2.a;
                }
                case 18: {
                    final PaymentUrlLoaded success = (PaymentUrlLoaded) input;
                    success.getClass();
                    final PaymentRedirectHost host = (PaymentRedirectHost) primary;

                    final Url url = success.url;
                    final Bundle savedInstanceState = (Bundle) secondary;

                    final vs delegateHolder = host.coercionDelegate;
                    final WebView webView = host.webView;

                    if (webView != null) {
                        // The WebView is set up only while the host still has one: its background
                        // is the color ListUtils.resolveColor picks from the colorSurface
                        // attribute and resource, a JsBridge is exposed to page scripts as
                        // Android, and the url is loaded with JavaScript enabled.
                        int colorRes = ListUtils.resolveColor(host.Q(), R.attr.colorSurface, R.color.colorSurface);
                        int colorValue = host.Q().getColor(colorRes);

                        webView.setBackgroundColor(colorValue);

                        OptionCoercion holder = (OptionCoercion) delegateHolder.getValue();
                        final OptionCoercion verifier = (OptionCoercion) delegateHolder.getValue();

                        final JsBridge jsInterface = new JsBridge(6);
                        webView.addJavascriptInterface(jsInterface, "Android");

                        PaymentWebViewClient client = new PaymentWebViewClient(host, 0, url);

                        webView.setWebViewClient(client);
                        webView.getSettings().setJavaScriptEnabled(true);

                        webView.setOnTouchListener(new WebViewTouchListener(0));

                        String domain = url.getValue();
                        webView.loadUrl(domain);
                    }
                    // Saved WebView state under webViewState is restored after the load call, and
                    // only when both the saved bundle and the view exist.
                    if (savedInstanceState != null) {
                        Bundle state = savedInstanceState.getBundle("webViewState");

                        if (state != null) {
                            final WebView view = host.webView;
                            if (view != null) {
                                view.restoreState(state);
                            }
                        }
                    }
                    return cb2.a;
                }
                // Case 19 uses the Boolean input only for a null check and passes the coupon model
                // in secondary to the item's onCouponClick.
                case 19: {
                    ((Boolean) input).getClass();
                    ((CouponListItem) primary).onCouponClick.invoke((CouponUiModel) secondary);
                    return cb2.a;
                }
                case 20: {
                    final PlacementInfo placement = (PlacementInfo) input;
                    placement.getClass();
                    final PlacementAction action = (PlacementAction) primary;
                    final String script = (String) secondary;
                    // Case 20 returns whatever the placement loader produces for the script string
                    // in secondary and the given placement.
                    return action.loader.load(script, placement);
                }
                case 21: {
                    final LanguageInfo language = (LanguageInfo) input;
                    language.getClass();
                    final PaymentRepository entry = (PaymentRepository) primary;
                    final String string = (String) secondary;

                    // Case 21 wraps a mode-2 PaymentLambda over the repository, language and
                    // string in a mode-0 DeferredTask and returns it; the default case builds this
                    // case with the repository and the payment's successText.
                    PaymentLambda outer = new PaymentLambda(entry, language, string, 2);

                    return new DeferredTask(outer, 0);
                }
                case 22: {
                    final ug transaction = (ug) input;
                    transaction.getClass();
                    PaymentNavigator tabs = (PaymentNavigator) primary;

                    PaymentNavigator.applyTransition(tabs, transaction);
                    transaction.e(R.id.subscriptionsFragmentContainerView, (BankSelectionFragment) secondary, BankSelectionFragment.class.getSimpleName(), 1);
                    return cb2.a;
                }
                case 23: {
                    final PaymentScreenState phone = (PaymentScreenState) input;
                    phone.getClass();
                    final SbpWebFragment fragment = (SbpWebFragment) primary;
                    // Only two states change the screen: a PaymentAvailable hides the fallback,
                    // shows and configures the WebView, PaymentUnavailable.INSTANCE does the
                    // reverse, and any other state leaves visibility unchanged.
                    boolean isAllowed = phone instanceof PaymentAvailable;

                    if (isAllowed) {
                        final View webView3 = fragment.fallbackView;
                        if (webView3 != null) {
                            webView3.setVisibility(8 /* GONE */);
                        }
                        View webView2 = fragment.webView;
                        if (webView2 != null) {
                            webView2.setVisibility(0 /* VISIBLE */);
                        }
                        final Bundle savedInstanceState2 = (Bundle) secondary;
                        final vs delegateHolder2 = fragment.failureReporter;
                        final WebView webView1 = fragment.webView;
                        if (webView1 != null) {
                            int colorRes2 = ListUtils.resolveColor(fragment.Q(), R.attr.colorSurface, R.color.colorSurface);
                            int colorValue2 = fragment.Q().getColor(colorRes2);
                            webView1.setBackgroundColor(colorValue2);

                            PaymentFailureReporter reporter = (PaymentFailureReporter) delegateHolder2.getValue();

                            final PaymentJsBridge jsInterface = new PaymentJsBridge(4);
                            webView1.addJavascriptInterface(jsInterface, "Android");

                            PaymentWebViewClient client = new PaymentWebViewClient(webView1, 1, fragment);

                            webView1.setWebViewClient(client);
                            webView1.getSettings().setJavaScriptEnabled(true);

                            webView1.setOnTouchListener(new WebViewTouchListener(1));
                            // The address comes from the paymentUrl key of the bundle returned by
                            // P(); when it is null the failure reporter gets reportPurchaseError
                            // and nothing is loaded.
                            String paymentUrl = fragment.P().getString("paymentUrl");

                            if (paymentUrl != null) {
                                webView1.loadUrl(paymentUrl);
                            } else {
                                ((PaymentFailureReporter) delegateHolder2.getValue()).reportPurchaseError("Url for payment with mobile phone is null");
                            }
                        }

                        if (savedInstanceState2 != null) {
                            Bundle state2 = savedInstanceState2.getBundle("webViewState");

                            if (state2 != null) {
                                final WebView webView = fragment.webView;
                                if (webView != null) {
                                    webView.restoreState(state2);
                                }
                            }
                        }
                    } else {
                        if (phone.equals(PaymentUnavailable.INSTANCE)) {
                            final View view3 = fragment.webView;
                            if (view3 != null) {
                                view3.setVisibility(8 /* GONE */);
                            }
                            View view2 = fragment.fallbackView;
                            if (view2 != null) {
                                view2.setVisibility(0 /* VISIBLE */);
                            }
                        }
                    }
                    return cb2.a;
                }
                case 24: {
                    final ug transaction = (ug) input;
                    transaction.getClass();
                    PaymentNavigator tabs = (PaymentNavigator) primary;

                    PaymentNavigator.applyTransition(tabs, transaction);
                    transaction.g(R.id.subscriptionsFragmentContainerView, (MobilePaymentFragment) secondary, MobilePaymentFragment.class.getSimpleName());
                    return cb2.a;
                }
                case 25: {
                    final MobilePaymentInfo success = (MobilePaymentInfo) input;
                    success.getClass();
                    final PurchaseId savedState = (PurchaseId) primary;
                    boolean matches = success.purchaseId.equals(savedState);

                    if (matches) {
                        return success;
                    }
                    final RuStorePaymentException$RuStorePaymentCommonException exception = new RuStorePaymentException$RuStorePaymentCommonException("Invalid purchase id for purchase with mobile phone account", null, 2, null);
                    final MobilePaymentFlow entity = (MobilePaymentFlow) secondary;
                    PaymentErrorReporter logger = entity.errorReporter;
                    logger.getClass();

                    ErrorLogger3.log(logger.eventLog, exception);
                    throw exception;
                }
                case 26: {
                    final ug transaction = (ug) input;
                    transaction.getClass();
                    PaymentNavigator tabs = (PaymentNavigator) primary;

                    PaymentNavigator.applyTransition(tabs, transaction);
                    transaction.g(R.id.subscriptionsFragmentContainerView, (CaptchaRedirectHost) secondary, CaptchaRedirectHost.class.getSimpleName());
                    return cb2.a;
                }
                case 27: {
                    final SbpBindingInfo success = (SbpBindingInfo) input;
                    success.getClass();
                    final PurchaseId savedState = (PurchaseId) primary;
                    boolean matches = success.purchaseId.equals(savedState);

                    if (matches) {
                        return success;
                    }
                    final RuStorePaymentException$RuStorePaymentCommonException exception = new RuStorePaymentException$RuStorePaymentCommonException("Invalid purchase id for purchase with sbp binding", null, 2, null);
                    final SbpBindingFlow uniqueKey = (SbpBindingFlow) secondary;
                    PaymentErrorReporter logger = uniqueKey.errorReporter;
                    logger.getClass();

                    ErrorLogger3.log(logger.eventLog, exception);
                    throw exception;
                }
                case 28: {
                    final ug transaction = (ug) input;
                    transaction.getClass();
                    final PaymentNavigator tabs = (PaymentNavigator) primary;
                    PaymentNavigator.applyTransition(tabs, transaction);
                    transaction.e(R.id.subscriptionsFragmentContainerView, (SberPayFragment) secondary, SberPayFragment.class.getSimpleName(), 1);
                    return cb2.a;
                }
                default: {
                    final PaymentInfo paymentInfo = (PaymentInfo) input;
                    paymentInfo.getClass();
                    final PaymentInteractor result6 = (PaymentInteractor) primary;
                    final PaymentCallback callback2 = (PaymentCallback) secondary;
                    final PaymentRepository onCancel = result6.repository;
                    final String id = paymentInfo.id;
                    final String successText = paymentInfo.successText;
                    onCancel.getClass();
                    final Object lambda13;
                    final PaymentStore storage = onCancel.store;
                    // The chain is built only when a12.S(id) is false; otherwise z0.i gets the
                    // message and null is returned. The chain runs, in order, the id-keyed store
                    // tasks created while holding the store's lock, case 21 with the payment's
                    // success text, and a mode-3 PaymentLambda over the info, callback and
                    // interactor, joined by TaskChains.then.
                    boolean conditionCheck = !a12.S(id);

                    if (conditionCheck) {
                        storage.getClass();
                        ChainedTask mergedLambda;
                        synchronized (storage) {
                            SwitchTask lambda10 = new SwitchTask(storage, 17, id);
                            DeferredTask view = new DeferredTask(lambda10, 1);
                            PaySheetFlowLambda lambda12 = new PaySheetFlowLambda(storage, 7, id);
                            ChainedTask mergedLambda2 = new ChainedTask(view, lambda12, 1);
                            mergedLambda = mergedLambda2;
                        }
                        CaseLambda interpolator = new CaseLambda(onCancel, 21, successText);
                        ChainedTask result3 = new ChainedTask(mergedLambda, interpolator, 1);
                        PaymentLambda result2 = new PaymentLambda(paymentInfo, callback2, result6, 3);
                        lambda13 = TaskChains.then(result3, result2);
                    } else {
                        z0.i("Check failed.");
                        lambda13 = null;
                    }
                    return lambda13;
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns; its RuntimeException return type only lets this line be
            // written as a throw.
            throw rethrow(thrown);
        }
    }

    /**
     * The cast to T is erased at run time, so a checked throwable leaves without a throws clause
     * on invoke and the original object is thrown as is.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * General constructor: caseId picks the body, and primary and secondary are stored in argument
     * order, unlike the case-2 shortcut.
     */
    public CaseLambda(Object obj, int i, Object obj2) {
        super(1);
        caseId = i;
        primary = obj;
        secondary = obj2;
    }


}
