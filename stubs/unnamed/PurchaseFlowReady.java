// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The purchase flow's state once the purchase is known. */
public final class PurchaseFlowReady implements Serializer {
    public final PurchaseInfo purchase;
    public final Object payment;
    public final boolean nonConsumable;

    public PurchaseFlowReady(PurchaseInfo purchase, Object payment, boolean nonConsumable) {
        this.purchase = purchase;
        this.payment = payment;
        this.nonConsumable = nonConsumable;
    }
}
