// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import android.os.IBinder;

/** Hears how binding to the RuStore app's service ends: connected with its binder, or failed. */
public interface ConnectCallback {
    void onConnected(IBinder service);

    void onError(Throwable error);
}
