// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A payment with a new card. */
public final class NewCardPaymentInfo {
    public final ru.rustore.sdk.pay.model.Url paymentUrl;
    public final ru.rustore.sdk.pay.model.PurchaseId purchaseId;
    public final ru.rustore.sdk.pay.model.InvoiceId invoiceId;
    public final ru.rustore.sdk.pay.model.PurchaseType purchaseType;

    public NewCardPaymentInfo(ru.rustore.sdk.pay.model.Url paymentUrl, ru.rustore.sdk.pay.model.PurchaseId purchaseId, ru.rustore.sdk.pay.model.InvoiceId invoiceId, ru.rustore.sdk.pay.model.PurchaseType purchaseType) {
        this.paymentUrl = paymentUrl;
        this.purchaseId = purchaseId;
        this.invoiceId = invoiceId;
        this.purchaseType = purchaseType;
    }

    public final ru.rustore.sdk.pay.model.Url getPaymentUrl() {
        return paymentUrl;
    }

    public final ru.rustore.sdk.pay.model.PurchaseId getPurchaseId() {
        return purchaseId;
    }

    public final ru.rustore.sdk.pay.model.InvoiceId getInvoiceId() {
        return invoiceId;
    }

    public final ru.rustore.sdk.pay.model.PurchaseType getPurchaseType() {
        return purchaseType;
    }
}
