/*
 * Wraps a remote IBinder together with its interface descriptor. obtainParcel hands out a pooled
 * Parcel already headed by the descriptor token. The caller then writes the arguments, and
 * transact sends the parcel and recycles it.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Proxy of a remote service: each call's parcel starts with the service's interface token. */
public class ParcelBinder implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public ParcelBinder(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    public final Parcel obtainParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }

    /** Sends the parcel one-way under the code and recycles it; the answer comes through its callback. */
    public final void transact(Parcel parcel, int code) throws RemoteException {
        try {
            // FLAG_ONEWAY with a null reply parcel returns without waiting, so no result can be
            // read here.
            this.remote.transact(code, parcel, null, IBinder.FLAG_ONEWAY);
        } finally {
            // The finally block recycles the parcel even when transact throws, so the caller must
            // not use the parcel after this call.
            parcel.recycle();
        }
    }
}
