// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import ru.rustore.sdk.pay.model.OrderId;
import ru.rustore.sdk.pay.model.PurchaseId;

/** A parsed answer of the payment API; as a confirmation screen state, a successful payment's outcome. */
public class PaymentResult implements AppError {
    public OrderId orderId;
    public Details details;
    public PurchaseId purchaseId;

    public PaymentResult() {
    }

    public PaymentResult(PaymentSummary summary, Discount discount, String pspConsentStatus) {
    }

    /** The texts shown for a finished payment. */
    public static final class Details {
        public String successInfo;
        public String failureInfo;
    }
}
