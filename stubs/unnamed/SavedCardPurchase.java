// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import ru.rustore.sdk.pay.model.PurchaseId;

/** A purchase made with a saved card. */
public final class SavedCardPurchase {
    public PurchaseId purchaseId;
}
