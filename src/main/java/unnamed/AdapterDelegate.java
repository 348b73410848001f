package unnamed;

/** A wrapped list adapter and the observer its item range changes are passed to. */
public class AdapterDelegate {
    /** The AdapterObserver told of this adapter's changes. */
    public Object observer;
}
