/*
 * Carries the key of a primary key the page asks to remove.
 */
package unnamed;

/** A page command CommandDispatcher.dispatchCommand carries out. */
public final class RemovePrimaryKeyAction extends Action {
    public final String key;

    public RemovePrimaryKeyAction(String key) {
        this.key = key;
    }
}
