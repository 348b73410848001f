/*
 * Two atomics shared across observers, so threads can swap the handle or flip the finished flag
 * without locking.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/** State shared by the observers of one subscription: the upstream handle, and whether a result was delivered. */
public final class SharedSubscriptionState {
    public final AtomicReference<Disposable> handleRef = new AtomicReference<>();
    public final AtomicBoolean finished = new AtomicBoolean();
}
