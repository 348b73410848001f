// Stands for the RuStore Pay SDK (internal part: a state of the payment confirmation screen); the payment service itself is not rebuilt.
package unnamed;

/** What the payment confirmation screen (ConfirmationBinder) shows: loading, content, a payment outcome or a message. */
public interface AppError {
}
