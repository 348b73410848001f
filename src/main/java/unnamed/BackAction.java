package unnamed;

/** Goes back one page in the browser. */
public final class BackAction extends Action {
    public static final BackAction INSTANCE = new BackAction();

    private BackAction() {
    }
}
