// Stands for the RuStore SDK class ru.rustore.sdk.pay.model.ProductPurchaseResult (not served by any registry); the stand-in client never yields one (nothing is paid).
package ru.rustore.sdk.pay.model;

public final class ProductPurchaseResult {
    public final OrderId orderId;
    public final PurchaseId purchaseId;
    public final ProductId productId;
    public final InvoiceId invoiceId;
    public final PurchaseType purchaseType;
    public final ProductType productType;
    public final Quantity quantity;
    public final boolean consumable;

    public ProductPurchaseResult(OrderId orderId, PurchaseId purchaseId, ProductId productId, InvoiceId invoiceId, PurchaseType purchaseType, ProductType productType, Quantity quantity, boolean consumable) {
        this.orderId = orderId;
        this.purchaseId = purchaseId;
        this.productId = productId;
        this.invoiceId = invoiceId;
        this.purchaseType = purchaseType;
        this.productType = productType;
        this.quantity = quantity;
        this.consumable = consumable;
    }
}
