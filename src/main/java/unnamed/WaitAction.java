package unnamed;

/** A page command CommandDispatcher.dispatchCommand carries out. */
public final class WaitAction extends Action {
    public static final WaitAction INSTANCE = new WaitAction();
}
