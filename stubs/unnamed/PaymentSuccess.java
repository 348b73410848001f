// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import ru.rustore.sdk.pay.model.PurchaseType;
import ru.rustore.sdk.pay.model.Url;

/** A payment ended in success: the purchase type it settled on and the page to show. */
public final class PaymentSuccess {
    public final PurchaseType order;
    public final Url url;

    public PaymentSuccess(PurchaseType order, Url url) {
        this.order = order;
        this.url = url;
    }
}
