/*
 * Subclasses must implement dispatch; isDispatchNeeded answers true for every context unless it is
 * overridden.
 */
package unnamed;

// Runs continuations on some thread or pool.
public abstract class CoroutineDispatcher {
    public boolean isDispatchNeeded(Operation context) {
        return true;
    }

    public abstract void dispatch(Operation context, Runnable block);
}
