/*
 * An immutable carrier of one key. Each key needs its own instance, since there is no shared
 * INSTANCE.
 */
package unnamed;

/** A page command CommandDispatcher.dispatchCommand carries out. */
public final class GetCachedSecondaryAction extends Action {
    public final String key;

    public GetCachedSecondaryAction(String key) {
        this.key = key;
    }
}
