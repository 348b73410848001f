// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Owner of a view session. */
public final class SessionOwner {
    public Holder holder;

    public static final class Holder {
        public Session session;
    }

    public static final class Session {
        public ViewDisposable disposable;
    }
}
