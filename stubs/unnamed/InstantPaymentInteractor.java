// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.PurchaseId;

/** Starts a instant payment; no payment service is rebuilt, so the purchase stays unpaid (the start fails). */
public final class InstantPaymentInteractor {
    public MappedSingle start(PurchaseId purchaseId, InvoiceId invoiceId) {
        Single unpaid = new Single() {
            @Override
            public void subscribe(SingleObserver observer) {
                observer.onError(new ru.rustore.sdk.pay.model.RuStorePaymentException.RuStorePaymentCommonException("Payment service unavailable", null));
            }
        };
        return new MappedSingle(unpaid, (kotlin.jvm.functions.Function1) v -> v, 0);
    }
}
