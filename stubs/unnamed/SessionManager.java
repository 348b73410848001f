// Stands for the sessions SDK's session manager (internal): handles a session-start event.
package unnamed;

public interface SessionManager {
    void handle(SessionEvent event);
}
