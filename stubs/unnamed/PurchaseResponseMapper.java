// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import ru.rustore.sdk.pay.model.RuStorePaymentException;

/** Maps the service's purchase answers; with no service there is no purchase to map. */
public final class PurchaseResponseMapper {
    public static Object map(PurchaseResponseMapper mapper, PurchaseResponse response) {
        throw new RuStorePaymentException.RuStorePaymentCommonException("Purchase is unavailable", null);
    }
}
