// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.PurchaseId;

/** Identifies a purchase and its invoice. */
public final class PurchaseKey {
    public final PurchaseId purchaseId;
    public final InvoiceId invoiceId;

    public PurchaseKey(PurchaseId purchaseId, InvoiceId invoiceId) {
        this.purchaseId = purchaseId;
        this.invoiceId = invoiceId;
    }
}
