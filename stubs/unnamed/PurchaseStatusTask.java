// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.rustore.sdk.pay.model.PurchaseId;

/** The purchase status request for one purchase: gives the purchase id the status is asked for. */
public final class PurchaseStatusTask implements Function0 {
    public final PurchaseId purchaseId;
    public final int kind;

    public PurchaseStatusTask(PurchaseId purchaseId, int kind) {
        this.purchaseId = purchaseId;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return purchaseId;
    }
}
