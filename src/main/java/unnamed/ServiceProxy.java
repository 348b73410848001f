/*
 * Client-side binder proxy for a versioned remote service; each call sends a parcel from
 * obtainData with a transaction code and reads the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class ServiceProxy extends BinderProxy implements VersionedBinderService {

    public ServiceProxy(IBinder iBinder, String descriptor, int kind) {
        super(iBinder, descriptor, kind);
    }

    @Override
    public final int getVersion() throws RemoteException {
        // Code 2 replies with the version as an int, which is read before the parcel is recycled.
        Parcel parcel = transact(obtainData(), 2);
        int version = parcel.readInt();
        parcel.recycle();
        return version;
    }

    @Override
    public final IObjectWrapper getBinder() throws RemoteException {
        // Code 1 replies with a binder, wrapped as an IObjectWrapper.
        Parcel parcel = transact(obtainData(), 1);
        IObjectWrapper wrapped = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapped;
    }
}
