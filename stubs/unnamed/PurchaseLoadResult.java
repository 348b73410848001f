// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A purchase loaded with its payment options. */
public final class PurchaseLoadResult {
    public PaymentExtras config;
    public PurchaseInfo purchase;
    public boolean updated;
}
