/*
 * Bridges Android's ServiceConnection callbacks to two ResultListeners: a connect hands the binder
 * to one, a disconnect reports an error to the other. The context and name are kept for the
 * caller, and the name also labels the error.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * A connection to a bound service: the connected listener gets its binder, the disconnected one
 * hears that it went away. Also a service's binding data, the second part of a ProviderPair.
 */
public final class ServiceBinder implements ServiceConnection {
    public final Context context;
    public final String name;
    public final ResultListener connected;
    public final ResultListener disconnected;

    public ServiceBinder(Context context, String name, ResultListener connected, ResultListener disconnected) {
        this.context = context;
        this.name = name;
        this.connected = connected;
        this.disconnected = disconnected;
    }

    @Override
    public void onServiceConnected(ComponentName component, IBinder service) {
        connected.onSuccess(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName component) {
        // A disconnect is reported as an IllegalStateException; a name of demo gives the message
        // Service demo disconnected.
        disconnected.onError(new IllegalStateException("Service " + name + " disconnected"));
    }
}
