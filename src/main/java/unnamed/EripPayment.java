/*
 * Immutable value holder for four payment fields, typed by the imported pay SDK model, with
 * equality, hashing and text built from all four.
 */
package unnamed;

import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.PurchaseType;
import ru.rustore.sdk.pay.model.Url;

public final class EripPayment {
    public final Url paymentUrl;
    public final PurchaseId purchaseId;
    public final InvoiceId invoiceId;
    public final PurchaseType purchaseType;

    /**
     * Only purchaseType is null-checked, but equals and hashCode dereference the other three, so
     * they assume those are non-null too.
     */
    public EripPayment(Url url, PurchaseId purchaseId, InvoiceId invoiceId, PurchaseType purchaseType) {
        purchaseType.getClass();
        this.paymentUrl = url;
        this.purchaseId = purchaseId;
        this.invoiceId = invoiceId;
        this.purchaseType = purchaseType;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof EripPayment) {
                EripPayment eripPayment = (EripPayment) o;
                // purchaseType is compared by reference; the other three fields are compared with
                // equals.
                if (this.paymentUrl.equals(eripPayment.paymentUrl) && this.purchaseId.equals(eripPayment.purchaseId) && this.invoiceId.equals(eripPayment.invoiceId) && this.purchaseType == eripPayment.purchaseType) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the hashes in field order with multiplier 31: hashes 1, 2, 3 and 4 give
        // ((1*31+2)*31+3)*31+4 = 31810.
        return this.purchaseType.hashCode() + ((this.invoiceId.hashCode() + ((this.purchaseId.hashCode() + (this.paymentUrl.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // The text is labelled Erip( rather than with the class name.
        return "Erip(paymentUrl=" + this.paymentUrl + ", purchaseId=" + this.purchaseId + ", invoiceId=" + this.invoiceId + ", purchaseType=" + this.purchaseType + ")";
    }
}
