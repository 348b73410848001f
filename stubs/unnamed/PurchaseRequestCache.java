// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Keeps the purchase request. */
public final class PurchaseRequestCache {
    public final PurchaseRequestEntry entry = new PurchaseRequestEntry();
}
