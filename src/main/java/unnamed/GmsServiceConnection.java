/*
 * Bridges an Android ServiceConnection to a ConnectionClient: bind results become messages on the
 * client's handler, and the client's serviceBroker is set or cleared under brokerLock.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

public final class GmsServiceConnection implements ServiceConnection {
    public final int connectionId;
    public final ConnectionClient client;

    public GmsServiceConnection(final ConnectionClient client, final int connectionId) {
        this.client = client;
        this.connectionId = connectionId;
    }

    public final void onServiceConnected(final ComponentName componentName, final IBinder binder) {
        final ConnectionClient client = this.client;
        // A null binder counts as a failed bind: state is read under stateLock, and state 3 sets
        // bindingFailed and posts message 5 instead of 4.
        if (binder == null) {
            final int n;
            synchronized (client.stateLock) {
                n = client.state;
            }
            int what;
            if (n == 3) {
                client.bindingFailed = true;
                what = 5;
            }
            else {
                what = 4;
            }
            final Handler f = client.handler;
            // The message carries the client's current disconnectCount and 16 as its two int
            // arguments.
            f.sendMessage(f.obtainMessage(what, client.disconnectCount.get(), 16));
            return;
        }
        synchronized (client.brokerLock) {
            final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            // Reuses the local GmsServiceBroker when the binder lives in this process; otherwise
            // the binder is wrapped in a new one.
            client.serviceBroker = queryLocalInterface != null && queryLocalInterface instanceof GmsServiceBroker
                    ? (GmsServiceBroker) queryLocalInterface
                    : new GmsServiceBroker(binder);
        }
        final ConnectionClient callbackClient = this.client;
        final int id = this.connectionId;
        callbackClient.getClass();
        final ConnectionCallback connectionCallback = new ConnectionCallback(callbackClient, 0, null);
        final Handler f2 = callbackClient.handler;
        // Message 7 hands a fresh ConnectionCallback to the handler thread together with this
        // connection's id.
        f2.sendMessage(f2.obtainMessage(7, id, -1, connectionCallback));
    }

    public final void onServiceDisconnected(final ComponentName componentName) {
        final ConnectionClient client = this.client;
        synchronized (client.brokerLock) {
            // Cleared under the same lock used when the broker is set, before message 6 is posted.
            client.serviceBroker = null;
        }
        final ConnectionClient handlerClient = this.client;
        final int id = this.connectionId;
        final Handler f = handlerClient.handler;
        f.sendMessage(f.obtainMessage(6, id, 1));
    }
}
