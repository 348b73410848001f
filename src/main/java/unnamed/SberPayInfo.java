/*
 * Value object for a SberPay payment that holds its payment URL, purchase id, invoice id and
 * purchase type. Its toString, hashCode and equals all use those four fields.
 */
package unnamed;

import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.PurchaseType;
import ru.rustore.sdk.pay.model.Url;

public final class SberPayInfo {
    public final PurchaseId purchaseId;
    public final InvoiceId invoiceId;
    public final PurchaseType purchaseType;

    public SberPayInfo(Url paymentUrl, PurchaseId purchaseId, InvoiceId invoiceId, PurchaseType purchaseType) {
        this.paymentUrl = paymentUrl;
        this.purchaseId = purchaseId;
        this.invoiceId = invoiceId;
        this.purchaseType = purchaseType;
    }

    public final Url paymentUrl;

    @Override
    public final String toString() {
        // The label reads SberPay rather than the class name.
        return "SberPay(paymentUrl=" + paymentUrl + ", purchaseId=" + purchaseId + ", invoiceId=" + invoiceId + ", purchaseType=" + this.purchaseType + ")";
    }

    @Override
    public final int hashCode() {
        // Nests the 31-multiplier hash in the order paymentUrl, purchaseId, invoiceId,
        // purchaseType; a null field throws NullPointerException.
        return this.purchaseType.hashCode() + (this.invoiceId.hashCode() + (this.purchaseId.hashCode() + (this.paymentUrl.hashCode() * 31)) * 31) * 31;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SberPayInfo)) {
            return false;
        }
        SberPayInfo sberPayInfo = (SberPayInfo) other;
        // purchaseType is compared by reference with !=, the other three with equals, and any
        // mismatch returns false.
        if (!this.paymentUrl.equals(sberPayInfo.paymentUrl) || !this.purchaseId.equals(sberPayInfo.purchaseId) || !this.invoiceId.equals(sberPayInfo.invoiceId) || this.purchaseType != sberPayInfo.purchaseType) {
            return false;
        }
        return true;
    }
}
