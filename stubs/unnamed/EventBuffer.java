// Stands for the RuStore SDK's reactive library: a subject that keeps up to `capacity` events until they are read.
package unnamed;

import java.util.ArrayDeque;

public final class EventBuffer {
    public final int capacity;
    public final ArrayDeque events = new ArrayDeque();

    public EventBuffer(int capacity) {
        this.capacity = capacity;
    }

    /** Keeps the event; the oldest is dropped once capacity events wait. */
    public synchronized void emit(Object event) {
        if (this.events.size() >= this.capacity) {
            this.events.pollFirst();
        }
        this.events.addLast(event);
    }
}
