// Stands for the RuStore Pay SDK (internal part: a state of the payment confirmation screen); the payment service itself is not rebuilt.
package unnamed;

/** A message about the purchase. */
public final class MessageResult implements AppError {
    public PurchaseData purchase;
    public String message;
}
