// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A purchase loaded with its payment options, and whether payment is available (made as a PurchaseStateUpdate). */
public class PurchaseLoadResult {
    public PaymentExtras config;
    public PurchaseInfo purchase;
    public boolean updated;
}
