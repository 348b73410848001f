// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import ru.rustore.sdk.pay.model.PurchaseId;

/** View model of the card adding step: its analytics, purchase, and event bus. */
public final class CardAddViewModel {
    public ErrorEventBuilder errorEventBuilder;
    public SbpFlowHost.ActivePurchaseState purchaseState;
    public PurchaseId purchaseId;
    public final OrderUpdates eventBus = new OrderUpdates();
    public int paymentCode;

    public int getPaymentCode() {
        return paymentCode;
    }
}
