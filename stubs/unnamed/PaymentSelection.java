// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The payment a purchase is made with. */
public abstract class PaymentSelection {
}
