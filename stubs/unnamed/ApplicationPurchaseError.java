// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import ru.rustore.sdk.pay.model.*;

/** An application purchase's error result. */
public final class ApplicationPurchaseError {
    public final PurchaseId purchaseId;
    public final InvoiceId invoiceId;
    public final PurchaseType purchaseType;
    public final Throwable error;

    public ApplicationPurchaseError(PurchaseId purchaseId, InvoiceId invoiceId, PurchaseType purchaseType, Throwable error) {
        this.purchaseId = purchaseId;
        this.invoiceId = invoiceId;
        this.purchaseType = purchaseType;
        this.error = error;
    }
}
