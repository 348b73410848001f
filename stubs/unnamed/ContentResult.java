// Stands for the RuStore Pay SDK (internal part: a state of the payment confirmation screen); the payment service itself is not rebuilt.
package unnamed;

/** The confirmation's content: the purchase shown and the actions offered. */
public final class ContentResult implements AppError {
    public boolean showIcon;
    public PurchaseData details;
    public boolean loading;
    public boolean hidden;
    public Object actions;
}
