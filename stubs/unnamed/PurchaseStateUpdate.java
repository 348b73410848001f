// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Extras of a purchase, with whether payment is available. */
public final class PurchaseStateUpdate {
    public final PaymentExtras extras;
    public final PurchaseInfo purchaseInfo;
    public final boolean available;

    public PurchaseStateUpdate(PaymentExtras extras, PurchaseInfo purchaseInfo, boolean available) {
        this.extras = extras;
        this.purchaseInfo = purchaseInfo;
        this.available = available;
    }
}
