/*
 * Immutable command with a key, a value and an expiry. It has the same shape as
 * CachePrimaryValueAction but is a distinct type.
 */
package unnamed;

/** A page command CommandDispatcher.dispatchCommand carries out. */
public final class CacheSecondaryValueAction extends Action {
    public final String key;
    public final String value;
    public final long expiry;

    public CacheSecondaryValueAction(String key, String value, long expiry) {
        this.key = key;
        this.value = value;
        this.expiry = expiry;
    }
}
