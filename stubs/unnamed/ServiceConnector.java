// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import android.content.Context;
import android.content.ServiceConnection;

/** Binds the SDK's service; the RuStore service is not present here, so nothing is bound. */
public final class ServiceConnector {
    public Context context;

    public static void bind(Context context, UnbindAction onUnbind, ServiceConnection connection) {
        throw new ru.rustore.sdk.pay.model.RuStorePaymentException.RuStorePaymentCommonException("RuStore service is not available", null);
    }
}
