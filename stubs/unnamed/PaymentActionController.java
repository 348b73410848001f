// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Holds the active purchase, if any. */
public final class PaymentActionController {
    public final PurchaseHolder purchaseHolder = new PurchaseHolder();

    public static final class PurchaseHolder {
        public final StateHolder<ActivePurchase> state = new StateHolder<>(null);
    }
}
