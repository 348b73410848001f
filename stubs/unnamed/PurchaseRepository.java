// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Runs purchase requests and checks a purchase's status; the stand-in has no service, so each fails. */
public final class PurchaseRepository extends PurchaseValidator {
    public Single execute(PurchaseRequest request) {
        return new DeferredSingle(() -> {
            throw new ru.rustore.sdk.pay.model.RuStorePaymentException.RuStorePaymentCommonException("RuStore service is not available", null);
        }, 1);
    }
}
