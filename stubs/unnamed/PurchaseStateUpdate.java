// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Extras of a purchase, with whether payment is available: the load result the purchase creation screen applies. */
public final class PurchaseStateUpdate extends PurchaseLoadResult {
    public PurchaseStateUpdate(PaymentExtras extras, PurchaseInfo purchaseInfo, boolean available) {
        this.config = extras;
        this.purchase = purchaseInfo;
        this.updated = available;
    }
}
