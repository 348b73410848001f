// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import java.util.List;

import ru.rustore.sdk.pay.model.PurchaseId;

/** Makes coupon requests. */
public final class CouponRequestFactory {
    private CouponRequestFactory() {
    }

    public static CouponRequest create(PurchaseId purchaseId, List codes, PaymentParams params) {
        return new CouponRequest(purchaseId, codes, params);
    }
}
