// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The purchase request the pay sheet reads. */
public final class PurchaseRequestEntry {
    public volatile PurchaseRequest request;
}
