// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.PurchaseType;

/** The purchase a payment screen works on. */
public final class PurchaseParams {
    public final PurchaseId purchaseId;
    public final PurchaseType purchaseType;

    /** The Kotlin default-argument form: (purchaseId, mask); the purchase type is left unset. */
    public PurchaseParams(PurchaseId purchaseId, int mask) {
        this(purchaseId, (PurchaseType) null);
    }

    public PurchaseParams(PurchaseId purchaseId, PurchaseType purchaseType) {
        this.purchaseId = purchaseId;
        this.purchaseType = purchaseType;
    }

    /** The Kotlin copy form: a null or masked-out argument keeps the current value. */
    public static PurchaseParams copy(PurchaseParams current, PurchaseType purchaseType, Object unused, int mask) {
        return new PurchaseParams(current.purchaseId, purchaseType != null ? purchaseType : current.purchaseType);
    }
}
