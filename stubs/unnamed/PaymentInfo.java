// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.PurchaseId;

/** The invoice the payment methods screen was opened for. */
public final class PaymentInfo {
    public final Object type;
    public final InvoiceId invoiceId;
    public final PurchaseId purchaseId;

    public PaymentInfo(Object type, InvoiceId invoiceId, PurchaseId purchaseId) {
        this.type = type;
        this.invoiceId = invoiceId;
        this.purchaseId = purchaseId;
    }
}
