// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import java.util.List;

import ru.rustore.sdk.pay.model.PurchaseId;

/** A request to apply coupon codes to a purchase. */
public final class CouponRequest {
    public final PurchaseId purchaseId;
    public final List codes;
    public final PaymentParams params;

    public CouponRequest(PurchaseId purchaseId, List codes, PaymentParams params) {
        this.purchaseId = purchaseId;
        this.codes = codes;
        this.params = params;
    }
}
