/*
 * Connects BinderInterface to a remote IBinder by passing the binder, the interface name and the
 * token to BinderProxyBase.
 */
package unnamed;

import android.os.IBinder;

public final class BinderServiceProxy extends BinderProxyBase implements BinderInterface {

    public BinderServiceProxy(IBinder remote, String iface, int token) {
        super(remote, iface, token);
    }

}
