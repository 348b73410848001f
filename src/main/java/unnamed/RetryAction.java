package unnamed;

/** A page command CommandDispatcher.dispatchCommand carries out. */
public final class RetryAction extends Action {
    public static final RetryAction INSTANCE = new RetryAction();
}
