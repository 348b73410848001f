// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Keeps the purchase request for the pay sheet. */
public final class PurchaseRequestStore {
    public final PurchaseRequestCache cache = new PurchaseRequestCache();
}
