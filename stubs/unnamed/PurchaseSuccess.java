// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import ru.rustore.sdk.pay.model.PurchaseId;

/** A purchase step succeeded. */
public final class PurchaseSuccess {
    public Object details;
    public PurchaseId purchaseId;
}
