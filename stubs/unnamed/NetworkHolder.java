// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import android.content.Context;

/** Holds the application context for the SDK network layer. */
public final class NetworkHolder {
    public Context context;
}
