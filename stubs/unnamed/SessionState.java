// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A state of the payment session. */
public final class SessionState {
    public final SessionFlow flow = new SessionFlow();
}
