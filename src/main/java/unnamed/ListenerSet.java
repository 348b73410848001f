/*
 * A copy-on-write set, so a delivery loops over a snapshot and removing a listener mid-delivery
 * raises no error.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

/** The listeners a ResultDispatcher hands values to; a listener may leave the set during a delivery. */
public final class ListenerSet {
    public final CopyOnWriteArraySet<ValueListener> listeners = new CopyOnWriteArraySet<>();
}
