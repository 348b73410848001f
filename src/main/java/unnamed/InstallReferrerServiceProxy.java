/*
 * Client-side Binder proxy for the install referrer service. getInstallReferrer writes the
 * interface token and the request bundle into a Parcel, runs transaction 1 synchronously on the
 * remote binder, and reads back an optional Bundle, recycling both parcels.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public final class InstallReferrerServiceProxy implements InstallReferrerService, IInterface {
    public final IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
        int loaded = ParcelHelper.LOADED;
        // Non-null marker followed by the bundle itself
        data.writeInt(1);
        bundle.writeToParcel(data, 0);
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(1, data, reply, 0);
            // readException rethrows any exception the service reported before the reply is read.
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        // A leading 0 means the service returned null.
        Bundle bundle2 = reply.readInt() == 0 ? null : creator.createFromParcel(reply);
        reply.recycle();
        return bundle2;
    }

    public InstallReferrerServiceProxy(IBinder iBinder) {
        this.remote = iBinder;
    }
}
