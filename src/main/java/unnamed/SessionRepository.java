/*
 * clearSession nulls the session but leaves the initialized flag as it is.
 */
package unnamed;

// Holds the current session once initialized; clearSession drops it.
public class SessionRepository {
    public boolean initialized;
    public Object session;

    public void clearSession() {
        this.session = null;
    }
}
