/*
 * Provides a shared INSTANCE of this field-less action.
 */
package unnamed;

/** A page command CommandDispatcher.dispatchCommand carries out. */
public final class ClearAction extends Action {
    public static final ClearAction INSTANCE = new ClearAction();
}
