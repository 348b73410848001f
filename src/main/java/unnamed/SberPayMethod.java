/*
 * Payment route value that carries only a purchase id. Its equality, hash code and text form all
 * derive from that id, so two instances with equal ids are interchangeable, for example as map
 * keys.
 */
package unnamed;

import ru.rustore.sdk.pay.model.PurchaseId;

public final class SberPayMethod implements PaymentRoute {
    public final PurchaseId purchaseId;

    public SberPayMethod(PurchaseId purchaseId) {
        super();
        this.purchaseId = purchaseId;
    }

    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }

        // A null argument or any other type fails the instanceof test and gives false.
        return !(obj instanceof SberPayMethod) || !this.purchaseId.equals(((SberPayMethod)obj).purchaseId) ? false : true;
    }

    @Override
    public final int hashCode() {
        return this.purchaseId.hashCode();
    }

    @Override
    public final String toString() {
        return "SberPay(purchaseId=" + this.purchaseId + ")";
    }
}
