package unnamed;

/** An action that asks for confirmation (message, optional title and button text) before it runs. */
public final class ConfirmedAction extends Action {
    public final String message;
    public final String title;
    public final String buttonText;
    public final Action action;

    public ConfirmedAction(String message, String title, String buttonText, Action action) {
        message.getClass();
        this.message = message;
        this.title = title;
        this.buttonText = buttonText;
        this.action = action;
    }
}
