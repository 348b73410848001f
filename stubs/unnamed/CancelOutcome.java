// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import ru.rustore.sdk.pay.model.ProductType;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.PurchaseType;

/** The purchase was cancelled. */
public final class CancelOutcome extends PurchaseOutcome {
    public PurchaseId purchaseId;
    public PurchaseType purchaseType;
    public ProductType productType;
}
