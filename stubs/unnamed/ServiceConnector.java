// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import android.content.Context;
import android.content.ServiceConnection;

/** Binds the SDK's service; the RuStore service is not present here, so nothing is bound. */
/** Is the ServiceBinding the unbind step (SwitchTask kind 18) reads its context from. */
public final class ServiceConnector extends ServiceBinding {

    public static void bind(Context context, UnbindAction onUnbind, ServiceConnection connection) {
        throw new ru.rustore.sdk.pay.model.RuStorePaymentException.RuStorePaymentCommonException("RuStore service is not available", null);
    }
}
