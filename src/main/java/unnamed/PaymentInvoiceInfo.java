/*
 * Immutable record of a payment invoice: payment URL, purchase id, invoice id and purchase type.
 * All four take part in equals and hashCode, so two instances with the same values are
 * interchangeable as map keys.
 */
package unnamed;

import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.PurchaseType;
import ru.rustore.sdk.pay.model.Url;

public final class PaymentInvoiceInfo {
    public final Url paymentUrl;
    public final PurchaseId purchaseId;
    public final InvoiceId invoiceId;
    public final PurchaseType purchaseType;

    public PaymentInvoiceInfo(Url paymentUrl, PurchaseId purchaseId, InvoiceId invoiceId, PurchaseType purchaseType) {
        // Only purchaseType is null-checked here, yet equals and hashCode call methods on the
        // other three, so callers must pass them non-null.
        purchaseType.getClass();
        this.paymentUrl = paymentUrl;
        this.purchaseId = purchaseId;
        this.invoiceId = invoiceId;
        this.purchaseType = purchaseType;
    }

    @Override
    public boolean equals(Object other) {
        boolean result = true;
        if (this == other) {
        } else {
            if (other instanceof PaymentInvoiceInfo) {
                // Check fields for equality
                if (!(paymentUrl.equals(((PaymentInvoiceInfo) other).paymentUrl) &&
                        purchaseId.equals(((PaymentInvoiceInfo) other).purchaseId) &&
                        invoiceId.equals(((PaymentInvoiceInfo) other).invoiceId) &&
                        purchaseType == ((PaymentInvoiceInfo) other).purchaseType
                )) {
                    result = false;
                }
            } else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Fields are folded with multiplier 31 in the same order equals compares them, so equal
        // objects get equal hashes.
        int result = paymentUrl.hashCode();
        result = result * 31 + purchaseId.hashCode();
        result = result * 31 + invoiceId.hashCode();
        result = result * 31 + purchaseType.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "MobilePhone(" +
                "paymentUrl=" + paymentUrl +
                ", purchaseId=" + purchaseId +
                ", invoiceId=" + invoiceId +
                ", purchaseType=" + purchaseType +
                ')';
    }
}
