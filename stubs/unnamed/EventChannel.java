// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A stream of the SDK's events: emit passes an event to every observer subscribed at the time. */
public final class EventChannel {
    public final java.util.concurrent.CopyOnWriteArrayList<StreamObserver> observers = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void emit(Object event) {
        for (StreamObserver observer : observers) {
            observer.onNext(event);
        }
    }
}
