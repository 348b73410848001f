/*
 * A plain holder: kind and owner are fixed at construction, and nothing here acts on them.
 */
package unnamed;

/** A retry callback the chat service keeps for its owner (kind 1: the service itself). */
public final class RetryCallback {
    public final int kind;
    public final Object owner;

    public RetryCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
