// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** One-step or two-step purchase. */
public interface PurchaseFlowType {
}
