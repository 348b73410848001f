/*
 * An immutable action carrying one visibility flag, set in the constructor.
 */
package unnamed;

/** A page command CommandDispatcher.dispatchCommand carries out. */
public final class SetVisibleAction extends Action {
    public final boolean visible;

    public SetVisibleAction(boolean visible) {
        this.visible = visible;
    }
}
