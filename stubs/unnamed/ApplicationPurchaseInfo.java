// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import ru.rustore.sdk.pay.model.*;

/** An application purchase as the purchase creation screen shows it. */
public final class ApplicationPurchaseInfo {
    public PurchaseId purchaseId;
    public InvoiceId invoiceId;
    public PurchaseType purchaseType;
}
