// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Holds a state of the payment session. */
public final class SessionStateHolder {
    public final SessionState state = new SessionState();
}
