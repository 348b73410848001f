/*
 * Four notifications matching a list adapter's kinds of change: a move carries a position pair and
 * no count, and a change carries an optional payload.
 */
package unnamed;

/** Told of item range changes in a list adapter, so they can be forwarded to its observer. */
public interface ItemRangeCallback {
    void onItemRangeChanged(int positionStart, int itemCount, Object payload);

    void onItemRangeInserted(int positionStart, int itemCount);

    void onItemRangeMoved(int fromPosition, int toPosition);

    void onItemRangeRemoved(int positionStart, int itemCount);
}
