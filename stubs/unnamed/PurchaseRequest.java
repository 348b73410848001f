// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import ru.rustore.sdk.pay.model.ProductPurchaseParams;

/** A purchase the pay sheet is to make. */
public final class PurchaseRequest {
    public final ProductPurchaseParams params;
    public final PurchaseFlowType flow;
    /** The purchase a workflow step makes, with its items and quantity. */
    public ru.rustore.sdk.pay.model.PurchaseId purchaseId;
    public java.util.List items;
    public int quantity;

    public PurchaseRequest(ProductPurchaseParams params, PurchaseFlowType flow) {
        this.params = params;
        this.flow = flow;
    }
}
