// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.OrderId;
import ru.rustore.sdk.pay.model.ProductId;
import ru.rustore.sdk.pay.model.ProductType;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.PurchaseType;
import ru.rustore.sdk.pay.model.Quantity;

/** The purchase failed. */
public final class ErrorOutcome extends PurchaseOutcome {
    public OrderId orderId;
    public PurchaseId purchaseId;
    public ProductId productId;
    public InvoiceId invoiceId;
    public Quantity quantity;
    public PurchaseType purchaseType;
    public ProductType productType;
    public Boolean consumable;
    public Throwable cause;
}
