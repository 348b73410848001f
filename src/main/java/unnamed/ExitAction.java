package unnamed;

/** Closes the browser. */
public final class ExitAction extends Action {
    public static final ExitAction INSTANCE = new ExitAction();

    private ExitAction() {
    }
}
