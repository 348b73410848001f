// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The payment screen shows an error. */
public class ErrorState extends PaymentState {
}
