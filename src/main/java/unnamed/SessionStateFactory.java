/*
 * One method that returns a new session state as Object.
 */
package unnamed;

/** Builds a fresh session state. */
public interface SessionStateFactory {
    Object createSessionState();
}
