// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Loads a purchase's status. */
public final class PurchaseStatusLoader {
    public PurchaseStatusSource statusSource = new PurchaseStatusSource();
}
