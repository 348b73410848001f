// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A two-step purchase selection. */
public final class PurchaseTypeB extends PaymentSelection {
}
