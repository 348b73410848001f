/*
 * Thin wrapper around one AtomicReference that holds the current state.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** A state value replaced by compare-and-set; null is stored as the coroutines NULL placeholder by its callers. */
public final class ObservableState {
    private final AtomicReference state;

    public ObservableState(Object initial) {
        this.state = new AtomicReference(initial);
    }

    public Object getState() {
        return state.get();
    }

    public boolean compareAndSetState(Object expected, Object next) {
        // The comparison is by reference identity, not by equals, so expected must be the very
        // object read earlier.
        return state.compareAndSet(expected, next);
    }
}
