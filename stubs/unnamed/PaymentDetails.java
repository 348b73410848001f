// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** What the payment screen shows about the order. */
public class PaymentDetails {
}
