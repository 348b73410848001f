/*
 * ShowPanelAction subtype that also keeps the message, title and button text in its own final
 * fields, passing the same four values to the superclass.
 */
package unnamed;

/**
 * An action that asks for confirmation (message, optional title and button text) before it runs:
 * the dispatcher's ShowPanelAction branch, whose slots the screens read in this same order
 * (message, title, button text; see CaptchaRunnable).
 */
public final class ConfirmedAction extends ShowPanelAction {
    public final String message;
    public final String title;
    public final String buttonText;

    public ConfirmedAction(String message, String title, String buttonText, Action action) {
        super(message, title, buttonText, action);
        // Explicit null check: a null message throws NullPointerException here, after the
        // superclass has already received it. title and buttonText may be null.
        message.getClass();
        this.message = message;
        this.title = title;
        this.buttonText = buttonText;
    }
}
