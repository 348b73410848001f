// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import android.content.Context;

import ru.rustore.sdk.pay.model.PurchaseId;

/** Opens bank apps. */
public final class BankIntentSender {
    public Context context;
    public PurchaseId lastPurchaseId;

    public void recordPurchase(PurchaseId purchaseId) {
        this.lastPurchaseId = purchaseId;
    }
}
