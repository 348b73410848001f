// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Where a purchase was started from, which decides its purchase flow. */
public final class PurchaseOrigin implements PurchaseFlowType {
}
