/*
 * Carries the page's refresh command.
 */
package unnamed;

/** A page command CommandDispatcher.dispatchCommand carries out. */
public final class RefreshAction extends Action {
    /**
     * The single shared instance means dispatch can compare by identity.
     */
    public static final RefreshAction INSTANCE = new RefreshAction();
}
