// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.Url;

/** A purchase paid through the fast payment system. */
public final class SbpPurchase extends PurchaseState {
    public PurchaseId purchaseId;
    public InvoiceId invoiceId;
    public Url url;
    public Object payload;
    public boolean hidden;
    public PurchaseData purchase;
}
