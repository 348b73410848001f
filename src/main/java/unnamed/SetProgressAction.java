/*
 * An immutable action carrying two ints, the current count and the total, both set in the
 * constructor.
 */
package unnamed;

/** A page command CommandDispatcher.dispatchCommand carries out. */
public final class SetProgressAction extends Action {
    public final int current;
    public final int total;

    public SetProgressAction(int current, int total) {
        this.current = current;
        this.total = total;
    }
}
