// Stands for the RuStore Pay SDK (internal part, payment methods); the payment service itself is not rebuilt.
package unnamed;

/** A way to pay offered on the purchase screen. */
public interface PaymentOption {
}
