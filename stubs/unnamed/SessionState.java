// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A state of the payment session. */
public final class SessionState {
    public final SessionFlow flow = new SessionFlow();

    public SessionState() {
    }

    /** A state built from the session's sources and stores; the stand-in keeps none of them. */
    public SessionState(SessionSource first, SessionSource second, SessionSource third, SessionSource fourth,
            SessionStore firstStore, SessionStore secondStore, DbConnection dbConnection) {
    }
}
