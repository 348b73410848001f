// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A stream of the SDK's events; nobody listens in the stand-in. */
public final class EventChannel {
    public void emit(Object event) {
    }
}
