/*
 * An immutable carrier of one key. Unlike the stateless actions, it needs a new instance for each
 * key.
 */
package unnamed;

/** A page command CommandDispatcher.dispatchCommand carries out. */
public final class GetCachedPrimaryAction extends Action {
    public final String key;

    public GetCachedPrimaryAction(String key) {
        this.key = key;
    }
}
