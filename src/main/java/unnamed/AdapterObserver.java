/*
 * Positions are item indexes. Each range covers itemCount items starting at positionStart, while
 * notifyMoved moves one item.
 */
package unnamed;

/** Told of item range changes of one wrapped adapter. */
public interface AdapterObserver {
    /**
     * payload travels with the change unchanged; this contract gives it no meaning.
     */
    void notifyChanged(int positionStart, int itemCount, Object payload);

    void notifyInserted(int positionStart, int itemCount);

    void notifyMoved(int fromPosition, int toPosition);

    void notifyRemoved(int positionStart, int itemCount);
}
