/*
 * Base for the receiving side of a Binder interface: the constructor registers the descriptor, and
 * each incoming call is checked before subclasses handle it through handleTransaction.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteBinderStub extends Binder implements IInterface {
    public RemoteBinderStub(String str) {
        attachInterface(this, str);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel source, Parcel reply, int flags) throws RemoteException {
        // Codes up to 0xFFFFFF, the last user transaction code, must carry this interface's token;
        // higher system codes go to Binder first and reach handleTransaction only if Binder does
        // not handle them.
        if (code <= 16777215) {
            source.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(code, source, reply, flags)) {
            return true;
        }
        return handleTransaction(code, source, reply);
    }

    public abstract boolean handleTransaction(int code, Parcel source, Parcel reply) throws RemoteException;
}
