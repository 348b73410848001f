/*
 * Value object for a cancelled purchase that is compared, hashed and printed by its purchase id,
 * which may be null.
 */
package unnamed;

import ru.rustore.sdk.pay.model.PurchaseId;

public final class CancelledPurchase {
    public final PurchaseId purchaseId;

    public CancelledPurchase(PurchaseId purchaseId) {
        this.purchaseId = purchaseId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CancelledPurchase)) {
            return false;
        }
        CancelledPurchase other = (CancelledPurchase) o;
        // ObjectUtils.areEqual is used so that two null ids also count as equal.
        if (!ObjectUtils.areEqual(this.purchaseId, other.purchaseId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        PurchaseId purchaseId = this.purchaseId;
        int hashCode;
        if (purchaseId == null) {
            hashCode = 0;
        } else {
            hashCode = purchaseId.hashCode();
        }
        // A null id hashes to 0; otherwise the hash is the id's hash times 31, so equal ids give
        // equal hashes.
        return hashCode * 31;
    }

    @Override
    public final String toString() {
        // The text always ends with invoiceId=null, because no invoice id is stored.
        return "Cancelled(purchaseId=" + this.purchaseId + ", invoiceId=null)";
    }
}
