// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A purchase of a type this flow does not support. */
public final class UnsupportedPurchase extends PurchaseState {
}
