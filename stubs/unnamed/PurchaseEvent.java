// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A purchase was started. */
public final class PurchaseEvent {
    public final ru.rustore.sdk.pay.model.PurchaseId purchaseId;

    public PurchaseEvent(ru.rustore.sdk.pay.model.PurchaseId purchaseId) {
        this.purchaseId = purchaseId;
    }
}
