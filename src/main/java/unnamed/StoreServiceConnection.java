/*
 * Serves as the ServiceConnection for two store service calls, picked by kind: kind 0 sends an
 * analytics event and kind 1 sends review data. The analytics event carries a version string, an
 * actor name and a string map, and the review data comes from a ReviewInfo. On connect, the binder
 * becomes a provider interface: the local stub when the binder is in-process, a proxy otherwise.
 * The payload is then sent with a PaymentCallback tied to this connection. Send failures and
 * disconnection become RuStoreException errors. The review path passes them to the dispatcher's
 * listener and unbinds using the stored Context; the analytics path only invokes its error
 * callback.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import java.util.Map;
import java.util.Set;

import ru.rustore.sdk.core.exception.RuStoreException;
import ru.rustore.sdk.review.model.ReviewInfo;

public final class StoreServiceConnection implements ServiceConnection {
    /**
     * Payload: the string Map for kind 0, the ReviewInfo for kind 1.
     */
    public final Object data;
    /**
     * An ErrorCallback for kind 0 and a ReviewDispatcher for kind 1; each branch casts it back to
     * its own type.
     */
    public final LambdaBase errorCallback;
    public final int kind;
    /**
     * The string passed to the provider's send call alongside the payload in both paths.
     */
    public final String versionCode;
    public final LambdaBase callback;
    /**
     * The actor name String for kind 0, and the Context used for unbinding for kind 1.
     */
    public final Object storeActor;

    public StoreServiceConnection(String str, String str2, Map map, ServiceCallback serviceCallback, ErrorCallback errorCallback) {
        this.kind = 0;
        // Only str2 and map are null-checked; str may be null.
        str2.getClass();
        map.getClass();
        this.versionCode = str;
        this.storeActor = str2;
        this.data = map;
        this.callback = serviceCallback;
        this.errorCallback = errorCallback;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        int i = this.kind;
        Object obj4 = this.storeActor;
        // Fallback message for an exception without one, so RuStoreException always gets a
        // non-null string.
        String str = "";
        LambdaBase obj2 = this.errorCallback;
        String str2 = this.versionCode;
        Object obj3 = this.data;
        Object provider = null;
        switch (i) {
            case 0:
                try {
                    int i2 = ProviderConstants.VERSION_CODE;
                    // A null binder leaves provider null. The send below then throws
                    // NullPointerException, which the catch reports as a RuStoreException.
                    if (iBinder != null) {
                        IInterface queryLocalInterface = iBinder.queryLocalInterface("ru.vk.store.provider.analytics.AnalyticsProvider");
                        // An in-process binder returns its own stub from queryLocalInterface;
                        // otherwise a new proxy keeps the binder as its remote.
                        if (queryLocalInterface != null && queryLocalInterface instanceof AnalyticsProviderStub) {
                            provider = (AnalyticsProviderStub) queryLocalInterface;
                        } else {
                            AnalyticsProviderProxy analyticsProviderProxy = new AnalyticsProviderProxy();
                            provider = analyticsProviderProxy;
                            analyticsProviderProxy.remote = iBinder;
                        }
                    }
                    PaymentCallback paymentCallback = new PaymentCallback(this);
                    String actor = (String) obj4;
                    Map map = (Map) obj3;
                    map.getClass();
                    // Copies the map into a Bundle sized to the entry count. Each key and value is
                    // cast to String, so a non-String entry throws ClassCastException and ends in
                    // the error callback.
                    Bundle bundle = new Bundle(map.size());
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        bundle.putString((String) entry.getKey(), (String) entry.getValue());
                    }
                    ((AnalyticsProviderProxy) provider).send(str2, actor, bundle, paymentCallback);
                } catch (Exception e) {
                    ErrorCallback errorCallback = (ErrorCallback) obj2;
                    String message = e.getMessage();
                    if (message != null) {
                        str = message;
                    }
                    errorCallback.invoke(new RuStoreException(str));
                }
                return;
            default:
                try {
                    int i3 = ReviewConstants.VERSION_CODE;
                    if (iBinder != null) {
                        IInterface queryLocalInterface2 = iBinder.queryLocalInterface("ru.vk.store.provider.review.ReviewProvider");
                        if (queryLocalInterface2 != null && (queryLocalInterface2 instanceof ReviewProviderStub)) {
                            provider = (ReviewProviderStub) queryLocalInterface2;
                        } else {
                            provider = new ReviewProviderProxy(iBinder);
                        }
                    }
                    PaymentCallback paymentCallback = new PaymentCallback(this, (byte) 0);
                    // The ReviewInfo is converted to a Bundle so it can cross the binder.
                    Bundle bundle = ((ReviewInfo) obj3).toBundle$sdk_public_review_release();
                    ((ReviewProviderProxy) provider).send(bundle, str2, paymentCallback);
                } catch (Exception e2) {
                    ReviewDispatcher reviewDispatcher = (ReviewDispatcher) obj2;
                    String message2 = e2.getMessage();
                    if (message2 != null) {
                        str = message2;
                    }
                    RuStoreException ruStoreException = new RuStoreException(str);
                    ReviewListener reviewListener = reviewDispatcher.listener;
                    reviewListener.onError(ruStoreException);
                    // Unbinds only after the listener has been told, so the error is reported
                    // before the service is released.
                    Utils.unbindConnection((Context) obj4, this);
                }
                return;
        }
    }

    /**
     * Disconnection is reported as an error with the message "onServiceDisconnected"; only the
     * review path also unbinds.
     */
    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        int i = this.kind;
        LambdaBase obj = this.errorCallback;
        switch (i) {
            case 0:
                ((ErrorCallback) obj).invoke(new RuStoreException("onServiceDisconnected"));
                return;
            default:
                ReviewDispatcher reviewDispatcher = (ReviewDispatcher) obj;
                RuStoreException exception = new RuStoreException("onServiceDisconnected");
                ReviewListener reviewListener = reviewDispatcher.listener;
                reviewListener.onError(exception);
                Utils.unbindConnection((Context) this.storeActor, this);
                return;
        }
    }

    public StoreServiceConnection(Context context, ReviewInfo reviewInfo, String str, BranchAction branchAction, ReviewDispatcher reviewDispatcher) {
        this.kind = 1;
        reviewInfo.getClass();
        // reviewInfo and str are null-checked; context, branchAction and the dispatcher are not.
        str.getClass();
        this.storeActor = context;
        this.data = reviewInfo;
        this.versionCode = str;
        this.callback = branchAction;
        this.errorCallback = reviewDispatcher;
    }
}
