// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import ru.rustore.sdk.pay.model.*;

/** A product purchase as the purchase creation screen shows it. */
public class ProductPurchaseInfo {
    public PurchaseId purchaseId;
    public InvoiceId invoiceId;
    public OrderId orderId;
    public ProductId productId;
    public PurchaseType purchaseType;
    public ProductType productType;
    public PurchaseDetails details;
    public boolean sandbox;
    public int paymentScheme;
}
