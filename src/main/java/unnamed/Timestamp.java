/*
 * Immutable wrapper for a wall-clock time in milliseconds.
 */
package unnamed;

/** A point in wall-clock time, in milliseconds. */
public final class Timestamp {
    public final long ms;

    public Timestamp(long ms) {
        this.ms = ms;
    }
}
