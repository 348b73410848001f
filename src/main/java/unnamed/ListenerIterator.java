/*
 * Copies the registry's nodes while holding its lock, then iterates the copy without the lock.
 * remove deletes the last returned node from the registry itself, not from the copy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/** Walks a snapshot of a {@link ListenerRegistry}, so listeners may change while events go out. */
public final class ListenerIterator implements Iterator<ObserverNode> {
    private final ListenerRegistry registry;
    private final Iterator<ObserverNode> nodes;
    private ObserverNode current;

    public ListenerIterator(ListenerRegistry registry) {
        this.registry = registry;
        synchronized (registry.nodes) {
            this.nodes = new ArrayList<>(registry.nodes).iterator();
        }
    }

    @Override
    public boolean hasNext() {
        return nodes.hasNext();
    }

    @Override
    public ObserverNode next() {
        // Nodes added or removed after this iterator was created do not appear in this walk.
        current = nodes.next();
        return current;
    }

    @Override
    public void remove() {
        synchronized (registry.nodes) {
            registry.nodes.remove(current);
        }
    }
}
