/*
 * Immutable command carrying a key, its value and an expiry, all fixed at construction.
 */
package unnamed;

/** A page command CommandDispatcher.dispatchCommand carries out. */
public final class CachePrimaryValueAction extends Action {
    public final String key;
    public final String value;
    public final long expiry;

    public CachePrimaryValueAction(String key, String value, long expiry) {
        this.key = key;
        this.value = value;
        this.expiry = expiry;
    }
}
