/*
 * Holds only a kind number.
 */
package unnamed;

/** Kept by CommandDispatcher next to its url shortcuts; buildUrl only checks it is there. */
public final class RequestCache {
    public final int kind;

    public RequestCache(int kind) {
        this.kind = kind;
    }
}
