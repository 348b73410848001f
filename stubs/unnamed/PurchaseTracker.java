// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import ru.rustore.sdk.pay.model.PurchaseId;

/** Tracks the orders and purchases of a pay sheet. */
public final class PurchaseTracker {
    public Tracker tracker = new Tracker();

    /** Starts tracking a new purchase: forgets the last order and purchase. */
    public void prepare() {
        this.tracker.lastOrder = null;
        this.tracker.completed = null;
    }

    public static final class Tracker {
        public String lastOrder;
        public PurchaseId completed;

        public void reportError(String order) {
            this.lastOrder = order;
        }

        public void complete(PurchaseId purchaseId) {
            this.completed = purchaseId;
        }
    }
}
