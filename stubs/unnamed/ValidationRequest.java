// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Reaches the discount of the current payment session: state.session.inner.discount. */
public final class ValidationRequest {
    public State state;

    public static final class State {
        public Session session;
    }

    public static final class Session {
        public Inner inner;
    }

    public static final class Inner {
        public Object discount;
    }
}
