// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.PurchaseId;

/** An invoice of a purchase. */
public final class InvoiceInfo {
    public InvoiceId invoiceId;
    public PurchaseId purchaseId;
}
