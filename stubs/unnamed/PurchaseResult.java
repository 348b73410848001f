// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import ru.rustore.sdk.pay.model.*;

/** The result the pay sheet finishes with. */
public class PurchaseResult implements java.io.Serializable {
    public final OrderId orderId;
    public final PurchaseId purchaseId;
    public final ProductId productId;
    public final InvoiceId invoiceId;
    public final Quantity quantity;
    public final PurchaseType purchaseType;
    public final Boolean sandbox;
    public final ProductType productType;
    public final Throwable error;
    /** The page to show next, if the purchase needs one. */
    public ru.rustore.sdk.pay.model.Url url;

    public PurchaseResult(OrderId orderId, PurchaseId purchaseId, ProductId productId, InvoiceId invoiceId, Quantity quantity,
            PurchaseType purchaseType, Boolean sandbox, ProductType productType, Throwable error) {
        this.orderId = orderId;
        this.purchaseId = purchaseId;
        this.productId = productId;
        this.invoiceId = invoiceId;
        this.quantity = quantity;
        this.purchaseType = purchaseType;
        this.sandbox = sandbox;
        this.productType = productType;
        this.error = error;
    }
}
