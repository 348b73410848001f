// Stands for the RuStore SDK's reactive library (ru.rustore.sdk.reactive, internal part); not served by any registry.
package unnamed;

/** The queue of an observe-on stream: signals are queued, then drained to the downstream. */
public interface DrainQueue {
    void offer(Object item);

    void complete();

    void error(Throwable error);

    void drain();

    void cancel();
}
