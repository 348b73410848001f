/*
 * A fixed kind plus a mutable count and an active flag, which start at zero and false.
 */
package unnamed;

/** A counter of pending work and whether it is being handled. */
public final class PendingState {
    public final int kind;
    public int count;
    public boolean active;

    public PendingState(int kind) {
        this.kind = kind;
    }
}
