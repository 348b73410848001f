/*
 * Carries the page's reload command as one shared instance.
 */
package unnamed;

/** A page command CommandDispatcher.dispatchCommand carries out. */
public final class ReloadAction extends Action {
    public static final ReloadAction INSTANCE = new ReloadAction();
}
