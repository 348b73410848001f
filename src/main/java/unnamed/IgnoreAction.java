/*
 * Holds no state, so one shared INSTANCE is used for every dispatch.
 */
package unnamed;

/** A page command CommandDispatcher.dispatchCommand carries out. */
public final class IgnoreAction extends Action {
    public static final IgnoreAction INSTANCE = new IgnoreAction();
}
