/*
 * Client-side binder proxy that sends one payment info request, made of a string, a flag and a
 * callback, to the remote provider as transaction 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class PaymentInfoProviderProxy implements PaymentInfoProvider {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final void requestPaymentInfo(final String s, final boolean b, final PaymentCallback paymentCallback) throws RemoteException {
        final Parcel obtain = Parcel.obtain();
        final Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("ru.vk.store.provider.RuStorePaymentInfoProvider");
            obtain.writeString(s);
            int i;
            if (b) {
                i = 1;
            } else {
                i = 0;
            }
            // The flag travels as an int, 1 for true and 0 for false.
            obtain.writeInt(i);
            obtain.writeStrongInterface(paymentCallback);
            this.remote.transact(1, obtain, obtain2, 0);
            // Rethrows any exception the remote side wrote into the reply.
            obtain2.readException();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }
}
