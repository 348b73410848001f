/*
 * add locks on nodes, the same lock ListenerIterator takes to snapshot and to remove, so these
 * never overlap.
 */
package unnamed;

import java.util.ArrayList;

/** The subscribers to the controller's events. */
public final class ListenerRegistry {
    public final ArrayList<ObserverNode> nodes;

    public ListenerRegistry(int capacity) {
        this.nodes = new ArrayList<>(capacity);
    }

    public void add(ObserverNode node) {
        synchronized (nodes) {
            nodes.add(node);
        }
    }
}
