/*
 * Holds one key and one value, both fixed at construction, for the dispatcher's write command.
 */
package unnamed;

/** A page command CommandDispatcher.dispatchCommand carries out. */
public final class DbWriteAction extends Action {
    public final String key;
    public final String value;

    public DbWriteAction(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
