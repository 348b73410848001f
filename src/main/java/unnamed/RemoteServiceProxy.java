/*
 * Binder proxy for RemoteService; the binder, interface token and code go to BinderProxyBase.
 */
package unnamed;

import android.os.IBinder;

// IPC proxy for RemoteService
public final class RemoteServiceProxy extends BinderProxyBase implements RemoteService {
    public RemoteServiceProxy(IBinder binder, String interfaceToken, int code) {
        super(binder, interfaceToken, code);
    }
}
