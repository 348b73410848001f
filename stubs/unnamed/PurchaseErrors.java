// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import ru.rustore.sdk.pay.model.RuStorePaymentException;

/** Builds the SDK's invalid-active-purchase error (message, default mask, sink). */
public final class PurchaseErrors {
    private PurchaseErrors() {
    }

    public static RuStorePaymentException.RuStorePayInvalidActivePurchase invalidActivePurchase(String message, int mask, Object sink) {
        return new RuStorePaymentException.RuStorePayInvalidActivePurchase(message, null);
    }
}
