/*
 * Client-side Binder proxy: notifyBundle obtains a parcel from the base class, writes the Bundle
 * into it and sends it as transaction code 1 under a fixed interface descriptor.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class BundleReceiverProxy extends BinderProxyBase implements BundleReceiver {
    public BundleReceiverProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.api.internal.IBundleReceiver", 2);
    }

    @Override
    public final void notifyBundle(Bundle bundle) {
        Parcel parcel = obtainParcel();
        ParcelCompat.writeParcelable(parcel, bundle);
        callTransaction(parcel, 1);
    }
}
