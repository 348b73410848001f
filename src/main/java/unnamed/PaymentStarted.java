/*
 * Immutable record that a payment began, holding the purchase id and the invoice id; both must be
 * non-null, and equality, hashing and toString use both.
 */
package unnamed;

import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.PurchaseId;

public final class PaymentStarted {
    public final PurchaseId purchaseId;
    public final InvoiceId invoiceId;

    public PaymentStarted(PurchaseId purchaseId, InvoiceId invoiceId) {
        // getClass throws NullPointerException for a null id, so an object with a missing id is
        // never built.
        purchaseId.getClass();
        invoiceId.getClass();
        this.purchaseId = purchaseId;
        this.invoiceId = invoiceId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PaymentStarted)) {
            return false;
        }
        PaymentStarted paymentStarted = (PaymentStarted) o;
        if (!ObjectUtils.equal(this.purchaseId, paymentStarted.purchaseId)) {
            return false;
        }
        if (!ObjectUtils.equal(this.invoiceId, paymentStarted.invoiceId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the purchase id hash plus the invoice id hash, which matches equals
        // because equals needs both ids to be equal.
        return this.invoiceId.hashCode() + (this.purchaseId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PaymentStarted(purchaseId=" + this.purchaseId + ", invoiceId=" + this.invoiceId + ")";
    }
}
