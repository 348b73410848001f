// Stands for the RuStore SDK (internal part); the SDK itself is not rebuilt.
package unnamed;

/** Holds the event source. */
public final class EventHolder {
    public EventSource source;
}
