// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.rustore.sdk.pay.model.ApplicationPurchaseStatus;
import ru.rustore.sdk.pay.model.PurchaseId;

/**
 * Acts on the status loaded after a fail redirect: a paid purchase opens the success screen,
 * any other status finishes the payment with an error.
 */
public final class FailedPaymentStatusHandler implements Function1 {
    public final PaymentFailureReporter reporter;
    public final PurchaseId purchaseId;
    public final int kind;

    public FailedPaymentStatusHandler(PaymentFailureReporter reporter, PurchaseId purchaseId, int kind) {
        this.reporter = reporter;
        this.purchaseId = purchaseId;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object status) {
        if (status == ApplicationPurchaseStatus.PAID || status == ApplicationPurchaseStatus.CONFIRMED) {
            reporter.router.navigator.openPaymentSuccess(purchaseId);
        } else {
            reporter.finishWithError("Error occurred during payment by mobile phone account");
        }
        return Unit.INSTANCE;
    }
}
