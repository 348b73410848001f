// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Where purchase statuses come from. */
public final class PurchaseStatusSource {
    public PurchaseStatusRepository repository = new PurchaseStatusRepository();
}
