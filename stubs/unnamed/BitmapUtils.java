// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import ru.rustore.sdk.pay.model.RuStorePaymentException;

/** Builds the SDK's errors. */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /** The error for a missing active purchase, with the given message. */
    public static RuStorePaymentException.RuStorePayInvalidActivePurchase invalidActivePurchase(String message, int mask, Object tracker) {
        return new RuStorePaymentException.RuStorePayInvalidActivePurchase(message, null);
    }
}
