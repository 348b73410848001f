// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** One way to pay that the service offers. */
public class PaymentMethod {
}
