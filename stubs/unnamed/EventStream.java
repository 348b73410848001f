// Stands for the RuStore SDK's reactive library (ru.rustore.sdk.reactive, its Observable); not served by any registry.
package unnamed;

/** A stream of items: each subscriber gets the items that come after it subscribed. */
public abstract class EventStream {
    public abstract void subscribe(StreamObserver observer);
}
