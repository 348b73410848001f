package unnamed;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/** A binder service that reports its version and hands out a wrapped binder. */
public interface VersionedBinderService {
    int getVersion() throws RemoteException;

    IObjectWrapper getBinder() throws RemoteException;
}
