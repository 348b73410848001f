// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import ru.rustore.sdk.pay.model.Quantity;

/** What a purchase consists of. */
public abstract class PurchaseDetails {
    public Quantity quantity;

    public Quantity getQuantity() {
        return quantity;
    }
}
