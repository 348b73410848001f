// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A subscription's events and the handle it holds once opened. */
public final class SubscriptionHolder {
    public final Events events = new Events();
    public final State state = new State();

    /** The events sent about the subscription, in order. */
    public static final class Events {
        public final java.util.concurrent.LinkedBlockingQueue queue = new java.util.concurrent.LinkedBlockingQueue();

        public void send(Object event) {
            queue.offer(event);
        }
    }

    /** The lazily opened handle: FallbackProviderFactory.EMPTY until set. */
    public static final class State {
        public volatile Object storedValue = FallbackProviderFactory.EMPTY;

        public Object getValue() {
            return storedValue;
        }
    }
}
