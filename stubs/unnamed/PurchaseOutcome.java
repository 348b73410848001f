// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The outcome of a purchase. */
public abstract class PurchaseOutcome {
}
