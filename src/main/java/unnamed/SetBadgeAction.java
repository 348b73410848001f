/*
 * An immutable action carrying one badge string, set in the constructor.
 */
package unnamed;

/** A page command CommandDispatcher.dispatchCommand carries out. */
public final class SetBadgeAction extends Action {
    public final String badge;

    public SetBadgeAction(String badge) {
        this.badge = badge;
    }
}
