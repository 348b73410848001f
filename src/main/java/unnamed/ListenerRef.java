/*
 * Extends AtomicReference so the held value can be swapped atomically. isCleared compares by
 * identity, so only DisposedSentinel.DISPOSED itself counts as ended.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * One subscriber's hold on the controller's events: the listener that gets each event bundle, and
 * the {@link Cancelable} that ends the hold; it holds {@link DisposedSentinel#DISPOSED} once ended.
 */
public class ListenerRef extends AtomicReference<Object> {
    public final BundleListener target;

    public ListenerRef(BundleListener target) {
        this.target = target;
    }

    public boolean isCleared() {
        return get() == DisposedSentinel.DISPOSED;
    }
}
