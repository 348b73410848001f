// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** State of a purchase on the pay sheet. */
public abstract class PurchaseState {
}
