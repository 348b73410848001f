/*
 * Value object for a failed purchase, pairing a PurchaseId with an InvoiceId, either of which may
 * be null.
 */
package unnamed;

import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.PurchaseId;

public final class PurchaseFailed {
    public final PurchaseId purchaseId;
    public final InvoiceId invoiceId;

    public PurchaseFailed(PurchaseId purchaseId, InvoiceId invoiceId) {
        this.purchaseId = purchaseId;
        this.invoiceId = invoiceId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PurchaseFailed)) {
            return false;
        }
        PurchaseFailed other = (PurchaseFailed) obj;
        // Equality requires both ids to match according to ObjectUtils.equal.
        if (!ObjectUtils.equal(this.purchaseId, other.purchaseId)) {
            return false;
        }
        return ObjectUtils.equal(this.invoiceId, other.invoiceId);
    }

    @Override
    public final int hashCode() {
        PurchaseId purchaseId = this.purchaseId;
        // A null id contributes 0, so two null ids hash to 0; otherwise the result is 31 times the
        // purchase hash plus the invoice hash, in int arithmetic that wraps.
        int hashCode = (purchaseId == null ? 0 : purchaseId.hashCode()) * 31;
        InvoiceId invoiceId = this.invoiceId;
        return hashCode + (invoiceId != null ? invoiceId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Failed(purchaseId=" + this.purchaseId + ", invoiceId=" + this.invoiceId + ')';
    }
}
