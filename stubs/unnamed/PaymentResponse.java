// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A payment as the service answers it. */
public final class PaymentResponse {
    public final String purchaseId;
    public final String invoiceId;
    public final String paymentUrl;
    public final String purchaseType;

    public PaymentResponse(String purchaseId, String invoiceId, String paymentUrl, String purchaseType) {
        this.purchaseId = purchaseId;
        this.invoiceId = invoiceId;
        this.paymentUrl = paymentUrl;
        this.purchaseType = purchaseType;
    }

    public final String getPurchaseId() {
        return purchaseId;
    }

    public final String getInvoiceId() {
        return invoiceId;
    }

    public final String getPaymentUrl() {
        return paymentUrl;
    }

    public final String getPurchaseType() {
        return purchaseType;
    }
}
