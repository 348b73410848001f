/*
 * Binder callback interface whose one method receives a zzoq value and may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzoq;

public interface IEventCallback extends IInterface {
    void onEvent(zzoq value) throws RemoteException;
}
