/*
 * Carries the key of a secondary key the page asks to remove.
 */
package unnamed;

/** A page command CommandDispatcher.dispatchCommand carries out. */
public final class RemoveSecondaryKeyAction extends Action {
    public final String key;

    public RemoveSecondaryKeyAction(String key) {
        this.key = key;
    }
}
