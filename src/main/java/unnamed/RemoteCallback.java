/*
 * Binder interface with one call, execute, which may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteCallback extends IInterface {
    void execute() throws RemoteException;
}
