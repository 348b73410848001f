/*
 * Holds one immutable int, the cap on custom exception events, fixed in the constructor.
 */
package unnamed;

/** The session part of the crash-report settings: how many custom exception events a session keeps. */
public final class SessionConfig {
    public final int maxCustomExceptionEvents;

    public SessionConfig(int maxCustomExceptionEvents) {
        this.maxCustomExceptionEvents = maxCustomExceptionEvents;
    }
}
