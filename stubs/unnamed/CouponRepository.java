// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Sends coupon requests; the stand-in has no service, so every request fails. */
public final class CouponRepository {
    public Single apply(CouponRequest request) {
        return new DeferredSingle(() -> {
            throw new ru.rustore.sdk.pay.model.RuStorePaymentException.RuStorePaymentCommonException("RuStore service is not available", null);
        }, 1);
    }
}
