/*
 * Stateless, so the shared INSTANCE is used instead of new objects.
 */
package unnamed;

/** A page command CommandDispatcher.dispatchCommand carries out. */
public final class DismissAction extends Action {
    public static final DismissAction INSTANCE = new DismissAction();
}
