/*
 * An immutable action carrying one status string, set in the constructor.
 */
package unnamed;

/** A page command CommandDispatcher.dispatchCommand carries out. */
public final class SetStatusAction extends Action {
    public final String status;

    public SetStatusAction(String status) {
        this.status = status;
    }
}
