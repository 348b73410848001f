// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import ru.rustore.sdk.pay.model.*;

/** A purchase as the pay sheet shows it. */
/** Extends ProductPurchaseInfo: the same purchase, as the purchase creation screen reads it. */
public final class PurchaseInfo extends ProductPurchaseInfo {
    public PurchaseDetails amount;
    public boolean nonConsumable;
    public boolean isSandbox;
    /** Fields of a purchase response. */
    public String amountLabel;
    public int amountValue;
    public String purchaseStatus;
    public String purchaseTime;
    public String developerPayload;
    public int quantity;
    public ProductInfo product;
    public ClientOptions options;
    /** Payment type code for analytics, consent mode (1: ask), and the kind of payment. */
    public int typeCode;
    public int consentMode;
    public Object paymentKind;

    public PurchaseInfo() {
    }

    public PurchaseInfo(String purchaseId, String invoiceId, String orderId, String amountLabel, int amount, String purchaseStatus, String purchaseTime, String productType, String purchaseType, String developerPayload, int quantity, ProductInfo product, ClientOptions options) {
        this.purchaseId = new PurchaseId(purchaseId);
        this.invoiceId = new InvoiceId(invoiceId);
        this.orderId = orderId == null ? null : new OrderId(orderId);
        this.amountLabel = amountLabel;
        this.amountValue = amount;
        this.purchaseStatus = purchaseStatus;
        this.purchaseTime = purchaseTime;
        this.productType = ProductType.valueOf(productType);
        this.purchaseType = PurchaseType.valueOf(purchaseType);
        this.developerPayload = developerPayload;
        this.quantity = quantity;
        this.product = product;
        this.options = options;
        this.productId = new ProductId(product.productId);
        this.isSandbox = options.sandbox;
    }
}
