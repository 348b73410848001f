/*
 * Immutable pair of stream parts plus an int kind; it only stores the three values its constructor
 * is given.
 */
package unnamed;

/** Two stream parts joined into one; kind names how. */
public final class CombinedStream {
    public final Object first;
    public final Object second;
    public final int kind;

    public CombinedStream(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }
}
