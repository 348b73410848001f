// Stands for the RuStore Pay SDK (internal part): the payment launcher's success callbacks; the payment service itself is not rebuilt.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.rustore.sdk.pay.model.PurchaseId;

/** A started payment of the purchase: a mobile payment (1) opens its confirmation, an instant one (2) its success. */
public final class PaymentLauncherLambda implements Function1 {
    public final PaymentLauncher launcher;
    public final int kind;

    public PaymentLauncherLambda(PaymentLauncher launcher, int kind) {
        this.launcher = launcher;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object purchaseId) {
        if (this.kind == 1) {
            this.launcher.navigator.router.openConfirmation((PurchaseId) purchaseId);
        } else {
            this.launcher.navigator.router.openPaymentSuccess((PurchaseId) purchaseId);
        }
        return Unit.INSTANCE;
    }
}
