/*
 * Binds to a RuStore provider service and, once connected, sends one binder request that carries
 * the token and a callback object holding this connection. serviceKind picks the request: 0 asks
 * the review provider for a review, and the other kinds send app-update provider transactions with
 * codes 4, 2 or 3. Any exception while making the call, and any disconnect, reports a
 * RuStoreException to errorCallback and unbinds this connection through ErrorTypeResolver.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import ru.rustore.sdk.core.exception.RuStoreException;

public final class ProviderServiceConnection implements ServiceConnection {
    /**
     * Selects the request in onServiceConnected. 0 is review, 1 and 2 are app-update transactions,
     * and any other value falls through to the default transaction.
     */
    public final int serviceKind;
    public final Context context;
    public final LambdaBase errorCallback;
    public final LambdaBase successCallback;
    public final String token;

    /**
     * Review-only constructor with serviceKind fixed at 0. A null token throws
     * NullPointerException through getClass().
     */
    public ProviderServiceConnection(Context context, String str, ReviewDispatcher reviewDispatcher, ReviewDispatcher reviewDispatcher2) {
        this.serviceKind = 0;
        str.getClass();
        this.context = context;
        this.token = str;
        this.successCallback = reviewDispatcher;
        this.errorCallback = reviewDispatcher2;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        ReviewProviderStub reviewProviderStubAsInterface;
        switch (this.serviceKind) {
            case 0:
                try {
                    int stubId = ReviewConstants.stubId;
                    if (iBinder == null) {
                        reviewProviderStubAsInterface = null;
                    } else {
                        // In the same process queryLocalInterface returns the local stub,
                        // otherwise a proxy is built over the binder. A null binder leaves the
                        // provider null, so the call below throws and ends up in the error path.
                        IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface("ru.vk.store.provider.review.ReviewProvider");
                        reviewProviderStubAsInterface = (iInterfaceQueryLocalInterface == null || !(iInterfaceQueryLocalInterface instanceof ReviewProviderStub)) ? new ReviewProviderProxy(iBinder) : (ReviewProviderStub) iInterfaceQueryLocalInterface;
                    }
                    ((ReviewProviderProxy) reviewProviderStubAsInterface).requestReview(this.token, new PaymentCallback(this));
                    return;
                } catch (Exception e) {
                    // A null exception message is reported as an empty string, and the service is
                    // unbound so the connection is not left bound after a failed request.
                    String message = e.getMessage();
                    ((ReviewDispatcher) this.errorCallback).listener.onError(new RuStoreException(message != null ? message : ""));
                    ErrorTypeResolver.unbindSafely(this.context, this);
                    return;
                }
            case 1:
                // These null checks run outside the try, so a null name or binder throws to the
                // caller instead of reaching errorCallback.
                componentName.getClass();
                iBinder.getClass();
                try {
                    ServiceInterface appUpdateProvider = ServiceInterfaceFactory.asInterface(iBinder);
                    AppUpdateCallbackStub appUpdateCallbackStub = new AppUpdateCallbackStub(this, this, 0);
                    AppUpdateProxy appUpdateProxy = (AppUpdateProxy) appUpdateProvider;
                    Parcel parcelObtain = Parcel.obtain();
                    Parcel parcelObtain2 = Parcel.obtain();
                    try {
                        // The interface token must be written first, ahead of the token and
                        // callback, in the order the remote provider reads them.
                        parcelObtain.writeInterfaceToken("ru.vk.store.provider.appupdate.AppUpdateProvider");
                        parcelObtain.writeString(this.token);
                        parcelObtain.writeStrongInterface(appUpdateCallbackStub);
                        // The call is synchronous (flags 0). readException rethrows any exception
                        // that the remote side wrote into the reply, which sends it to the catch
                        // below.
                        appUpdateProxy.remote.transact(4, parcelObtain, parcelObtain2, 0);
                        parcelObtain2.readException();
                        return;
                    } finally {
                        // Both parcels go back to the pool on success and on failure; the reply is
                        // recycled first.
                        parcelObtain2.recycle();
                        parcelObtain.recycle();
                    }
                } catch (Exception e2) {
                    String message2 = e2.getMessage();
                    ((ReviewDispatcher) this.errorCallback).listener.onError(new RuStoreException(message2 != null ? message2 : ""));
                    ErrorTypeResolver.unbindSafely(this.context, this);
                    return;
                }
            case 2:
                componentName.getClass();
                iBinder.getClass();
                try {
                    ServiceInterface appUpdateProvider2 = ServiceInterfaceFactory.asInterface(iBinder);
                    // Same exchange as kind 1, but the callback stub is built with variant 1 and
                    // the transaction code is 2.
                    AppUpdateCallbackStub appUpdateCallbackStub2 = new AppUpdateCallbackStub(this, this, 1);
                    AppUpdateProxy appUpdateProxy2 = (AppUpdateProxy) appUpdateProvider2;
                    Parcel parcelObtain3 = Parcel.obtain();
                    Parcel parcelObtain4 = Parcel.obtain();
                    try {
                        parcelObtain3.writeInterfaceToken("ru.vk.store.provider.appupdate.AppUpdateProvider");
                        parcelObtain3.writeString(this.token);
                        parcelObtain3.writeStrongInterface(appUpdateCallbackStub2);
                        appUpdateProxy2.remote.transact(2, parcelObtain3, parcelObtain4, 0);
                        parcelObtain4.readException();
                        return;
                    } finally {
                        parcelObtain4.recycle();
                        parcelObtain3.recycle();
                    }
                } catch (Exception e3) {
                    String message3 = e3.getMessage();
                    ((ReviewDispatcher) this.errorCallback).listener.onError(new RuStoreException(message3 != null ? message3 : ""));
                    ErrorTypeResolver.unbindSafely(this.context, this);
                    return;
                }
            default:
                componentName.getClass();
                iBinder.getClass();
                try {
                    ServiceInterface appUpdateProvider3 = ServiceInterfaceFactory.asInterface(iBinder);
                    // Any serviceKind besides 0, 1 and 2 sends transaction code 3 with an
                    // AppUpdateCallbackHolder as the callback.
                    AppUpdateCallbackHolder appUpdateCallbackHolder = new AppUpdateCallbackHolder(this, this);
                    AppUpdateProxy appUpdateProxy3 = (AppUpdateProxy) appUpdateProvider3;
                    Parcel parcelObtain5 = Parcel.obtain();
                    Parcel parcelObtain6 = Parcel.obtain();
                    try {
                        parcelObtain5.writeInterfaceToken("ru.vk.store.provider.appupdate.AppUpdateProvider");
                        parcelObtain5.writeString(this.token);
                        parcelObtain5.writeStrongInterface(appUpdateCallbackHolder);
                        appUpdateProxy3.remote.transact(3, parcelObtain5, parcelObtain6, 0);
                        parcelObtain6.readException();
                        return;
                    } finally {
                        parcelObtain6.recycle();
                        parcelObtain5.recycle();
                    }
                } catch (Exception e4) {
                    String message4 = e4.getMessage();
                    ((ReviewDispatcher) this.errorCallback).listener.onError(new RuStoreException(message4 != null ? message4 : ""));
                    ErrorTypeResolver.unbindSafely(this.context, this);
                    return;
                }
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        // Every kind reacts the same way: a RuStoreException with message "onServiceDisconnected"
        // goes to errorCallback and the connection is unbound.
        switch (this.serviceKind) {
            case 0:
                ((ReviewDispatcher) this.errorCallback).listener.onError(new RuStoreException("onServiceDisconnected"));
                ErrorTypeResolver.unbindSafely(this.context, this);
                return;
            case 1:
                ((ReviewDispatcher) this.errorCallback).listener.onError(new RuStoreException("onServiceDisconnected"));
                ErrorTypeResolver.unbindSafely(this.context, this);
                return;
            case 2:
                ((ReviewDispatcher) this.errorCallback).listener.onError(new RuStoreException("onServiceDisconnected"));
                ErrorTypeResolver.unbindSafely(this.context, this);
                return;
            default:
                ((ReviewDispatcher) this.errorCallback).listener.onError(new RuStoreException("onServiceDisconnected"));
                ErrorTypeResolver.unbindSafely(this.context, this);
                return;
        }
    }

    /**
     * General constructor; any int is accepted as serviceKind, and values other than 0 to 2 take
     * the default branch.
     */
    public ProviderServiceConnection(Context context, String str, LambdaBase observer, LambdaBase observer2, int i) {
        this.serviceKind = i;
        this.context = context;
        this.token = str;
        this.successCallback = observer;
        this.errorCallback = observer2;
    }
}
