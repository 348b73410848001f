// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Holds the state of a purchase flow. */
public final class PurchaseFlowState {
    public volatile Object state;
}
