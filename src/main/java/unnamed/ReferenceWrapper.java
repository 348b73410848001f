/*
 * Makes a weak reference registered on a queue, so the queue is told when the object is collected.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** A weak reference queued on its connection's reference queue once its object is collected (DispatchRunnable kind 4). */
public final class ReferenceWrapper extends WeakReference {
    public ReferenceWrapper(Object referent, ReferenceQueue queue) {
        super(referent, queue);
    }
}
