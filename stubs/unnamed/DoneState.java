// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The payment is over. */
public class DoneState extends PaymentState {
}
