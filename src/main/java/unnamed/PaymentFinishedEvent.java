/*
 * Event carrying the purchase result when a payment flow finishes; two events are equal when their
 * results are equal.
 */
package unnamed;

public final class PaymentFinishedEvent implements PaymentEvent {
    public final PurchaseResult result;

    public PaymentFinishedEvent(PurchaseResult purchaseResult) {
        this.result = purchaseResult;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same object is equal; otherwise equality needs another PaymentFinishedEvent with an
        // equal result, where two nulls also count as equal.
        if (this != obj) {
            if (!(obj instanceof PaymentFinishedEvent)) {
                return false;
            }
            if (ObjectUtils.areEqual(this.result, ((PaymentFinishedEvent) obj).result)) {
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.result.hashCode();
    }

    @Override
    public final String toString() {
        return "PaymentFinished(purchaseResult=" + this.result + ")";
    }
}
