// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Holds the purchase repository. */
public final class PurchaseRequestHolder {
    public PurchaseRepository repository = new PurchaseRepository();
}
