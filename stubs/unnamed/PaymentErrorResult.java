// Stands for the RuStore Pay SDK (internal part: a state of the payment confirmation screen); the payment service itself is not rebuilt.
package unnamed;

import ru.rustore.sdk.pay.model.OrderId;
import ru.rustore.sdk.pay.model.PurchaseId;

/** A failed payment's outcome. */
public final class PaymentErrorResult implements AppError {
    public OrderId orderId;
    public PaymentResult.Details details;
    public PurchaseId purchaseId;
    public boolean flag;
}
