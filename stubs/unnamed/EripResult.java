// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.OrderId;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.Url;

/** An ERIP payment was started. */
public final class EripResult {
    public Url url;
    public InvoiceId invoiceId;
    public PurchaseId purchaseId;
    public OrderId orderId;
}
