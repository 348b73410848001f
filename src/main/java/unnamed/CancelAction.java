/*
 * Stateless cancel command, shared through its single INSTANCE.
 */
package unnamed;

/** A page command CommandDispatcher.dispatchCommand carries out. */
public final class CancelAction extends Action {
    public static final CancelAction INSTANCE = new CancelAction();
}
