/*
 * Cancelling swaps in the DISPOSED sentinel and then cancels whatever was held before, at most
 * once per swap.
 */
package unnamed;

/** A {@link ListenerRef} as its subscriber holds it: cancelling it stops the events. */
public final class DisposableRef extends ListenerRef implements Cancelable {
    public DisposableRef(BundleListener target) {
        super(target);
    }

    public boolean isDisposed() {
        return isCleared();
    }

    @Override
    public void cancel() {
        // Swapping first means a second cancel gets the sentinel back and does nothing. A null
        // previous value has nothing to cancel.
        Object previous = getAndSet(DisposedSentinel.DISPOSED);
        if (previous != DisposedSentinel.DISPOSED && previous != null) {
            ((Cancelable) previous).cancel();
        }
    }
}
