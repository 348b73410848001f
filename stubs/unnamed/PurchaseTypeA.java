// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A one-step purchase selection. */
public final class PurchaseTypeA extends PaymentSelection {
}
