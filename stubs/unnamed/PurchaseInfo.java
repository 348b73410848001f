// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import ru.rustore.sdk.pay.model.*;

/** A purchase as the pay sheet shows it. */
public final class PurchaseInfo {
    public PurchaseId purchaseId;
    public InvoiceId invoiceId;
    public OrderId orderId;
    public ProductId productId;
    public PurchaseType purchaseType;
    public ProductType productType;
    public PurchaseDetails details;
    public PurchaseDetails amount;
    public boolean nonConsumable;
    public boolean isSandbox;
}
