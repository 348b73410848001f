// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import ru.rustore.sdk.pay.model.ProductPurchaseParams;

/** A purchase the pay sheet is to make. */
public final class PurchaseRequest {
    public final ProductPurchaseParams params;
    public final PurchaseFlow flow;

    public PurchaseRequest(ProductPurchaseParams params, PurchaseFlow flow) {
        this.params = params;
        this.flow = flow;
    }
}
