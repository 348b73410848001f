/*
 * An immutable action carrying one message string, set in the constructor.
 */
package unnamed;

/** A page command CommandDispatcher.dispatchCommand carries out. */
public final class ShowToastAction extends Action {
    public final String message;

    public ShowToastAction(String message) {
        this.message = message;
    }
}
