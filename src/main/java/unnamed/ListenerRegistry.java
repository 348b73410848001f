package unnamed;

import java.util.ArrayList;

/** The controller's event listeners, each held weakly. */
public final class ListenerRegistry {
    public final ArrayList<ObserverNode> nodes;

    public ListenerRegistry(int capacity) {
        this.nodes = new ArrayList<>(capacity);
    }
}
