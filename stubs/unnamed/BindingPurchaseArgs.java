// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import ru.rustore.sdk.pay.model.PurchaseId;

/** The binding id and purchase a saved-card payment screen was opened with. */
public final class BindingPurchaseArgs {
    public final String bindingId;
    public final PurchaseId purchaseId;
    public final int kind;

    public BindingPurchaseArgs(String bindingId, PurchaseId purchaseId, int kind) {
        this.bindingId = bindingId;
        this.purchaseId = purchaseId;
        this.kind = kind;
    }
}
