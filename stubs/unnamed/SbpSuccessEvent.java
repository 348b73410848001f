// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import ru.rustore.sdk.pay.model.PurchaseId;

/** A fast payment system purchase was handed to the bank app. */
public final class SbpSuccessEvent {
    public final PurchaseId purchaseId;

    public SbpSuccessEvent(PurchaseId purchaseId) {
        this.purchaseId = purchaseId;
    }
}
