// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The payment failed. */
public class FailedState extends PaymentState {
}
