// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.OrderId;
import ru.rustore.sdk.pay.model.ProductId;
import ru.rustore.sdk.pay.model.ProductType;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.PurchaseType;
import ru.rustore.sdk.pay.model.Quantity;

/** Data of a purchase. */
public final class PurchaseData {
    public OrderId orderId;
    public PurchaseId purchaseId;
    public ProductId productId;
    public InvoiceId invoiceId;
    public PurchaseType purchaseType;
    public ProductType productType;
    public ProductQuantity product;
    public boolean consumable;
    public ProductVisuals visuals;

    public static final class ProductQuantity {
        public Quantity quantity;

        public Quantity getQuantity() {
            return quantity;
        }
    }
}
