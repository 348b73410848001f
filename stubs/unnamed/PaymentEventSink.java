// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Receives the ERIP purchase screen's events; its logger is the tracer errors are logged to. */
public final class PaymentEventSink {
    public Object logger;
}
