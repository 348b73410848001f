// Stands for the RuStore Pay SDK (internal part: a state of the payment confirmation screen); the payment service itself is not rebuilt.
package unnamed;

/** An error message about the purchase, with or without its action. */
public final class MessageErrorResult implements AppError {
    public PurchaseData purchase;
    public String message;
    public boolean showAction;
}
