// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import ru.rustore.sdk.pay.model.PurchaseId;

/** Fetches purchases; the stand-in has no service, so the fetch fails. */
public final class LoggingRepository {
    public Single fetch(PurchaseId purchaseId) {
        return new DeferredSingle(() -> {
            throw new ru.rustore.sdk.pay.model.RuStorePaymentException.RuStorePaymentCommonException("RuStore service is not available", null);
        }, 1);
    }
}
