/*
 * Binder client proxy that writes a fixed interface token and sends transaction 1 or 2 to the
 * stored remote binder. Method b reads a string reply and d reads a boolean reply, and asBinder
 * returns the same remote object.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvIdServiceProxy implements com.yandex.metrica.identifiers.impl.c {

    public IBinder remote;

    @Override // com.yandex.metrica.identifiers.impl.c
    public final String b() throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.yandex.android.advid.service.YandexAdvIdInterface");
            if (!this.remote.transact(1, parcel, reply, 0)) {
                int i = com.yandex.metrica.identifiers.impl.b.k;
            }
            // readException rethrows any exception the remote side wrote, so the result is read
            // only after a clean reply.
            reply.readException();
            return reply.readString();
        } finally {
            // Both parcels are recycled in finally, so they go back to the pool even when transact
            // or readException throws.
            reply.recycle();
            parcel.recycle();
        }
    }

    @Override // com.yandex.metrica.identifiers.impl.c
    public final boolean d() throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.yandex.android.advid.service.YandexAdvIdInterface");
            if (!this.remote.transact(2, parcel, reply, 0)) {
                int i = com.yandex.metrica.identifiers.impl.b.k;
            }
            reply.readException();
            // The reply carries the boolean as an int, and any non-zero value is true.
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }
}
