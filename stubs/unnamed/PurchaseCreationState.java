// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A state of the purchase creation screen. */
public interface PurchaseCreationState {
}
