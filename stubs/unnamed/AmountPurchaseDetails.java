// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import ru.rustore.sdk.pay.model.AmountLabel;
import ru.rustore.sdk.pay.model.ProductPurchaseStatus;

/** A purchase of one amount. */
public final class AmountPurchaseDetails extends PurchaseDetails {
    public AmountLabel amountLabel;
    public ProductPurchaseStatus status;
}
