/*
 * Keeps a fixed reference to its owning adapter and nothing else.
 */
package unnamed;

/** Tracks the session of the adapter that owns it (MultiEventAdapter kind 5). */
public final class SessionTracker {
    public final MultiEventAdapter owner;

    public SessionTracker(MultiEventAdapter owner) {
        this.owner = owner;
    }
}
