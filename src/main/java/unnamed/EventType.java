/*
 * Single-constant enum; SESSION_START is the only kind defined.
 */
package unnamed;

/** Kind of a session event. */
public enum EventType {
    SESSION_START
}
