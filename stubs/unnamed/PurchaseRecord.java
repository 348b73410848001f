// Stands for an internal class of the RuStore pay SDK (not served by any registry).
package unnamed;

import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.OrderId;
import ru.rustore.sdk.pay.model.ProductId;
import ru.rustore.sdk.pay.model.ProductType;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.PurchaseType;
import ru.rustore.sdk.pay.model.Quantity;

/** One purchase as the pay SDK reports it in a result. */
public final class PurchaseRecord {
    public OrderId orderId;
    public ProductId productId;
    public PurchaseId purchaseId;
    public InvoiceId invoiceId;
    public PurchaseType purchaseType;
    public ProductType productType;
    public final Details details = new Details();
    public boolean purchaseFlag;

    public static final class Details {
        public Quantity quantity;

        public Quantity getQuantity() {
            return quantity;
        }
    }
}
