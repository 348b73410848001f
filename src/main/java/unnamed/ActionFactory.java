/*
 * Stateless command with a single shared INSTANCE for callers to use instead of new objects.
 */
package unnamed;

/** A page command CommandDispatcher.dispatchCommand carries out. */
public final class ActionFactory extends Action {
    public static final ActionFactory INSTANCE = new ActionFactory();
}
