// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A purchase loaded with the payment configuration. */
public final class PurchaseLoadResult {
    public Object config;
    public PurchaseInfo purchase;
    public boolean updated;
}
