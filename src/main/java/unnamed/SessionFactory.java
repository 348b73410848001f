/*
 * One method that returns a new session as a plain Object.
 */
package unnamed;

/** Opens a session. */
public interface SessionFactory {
    Object createSession();
}
