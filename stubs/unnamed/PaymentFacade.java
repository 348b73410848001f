// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The purchase screen's payment state: the selected method, its event channel and its requests. */
public final class PaymentFacade {
    public final Selection selection = new Selection();
    public final Events events = new Events();
    public final PaymentRequests requests = new PaymentRequests();

    public static final class Selection {
        public Object method;
    }

    public static final class Events {
        public final Channel channel = new Channel();
    }

    public static final class Channel {
        public final Sink sink = new Sink();
    }

    /** Posts the payment's events; the stand-in has no listener. */
    public static final class Sink {
        public void post(Object event) {
        }
    }
}
