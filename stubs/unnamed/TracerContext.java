// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The SDK's error tracer; nothing is sent anywhere. */
public final class TracerContext {
    private TracerContext() {
    }

    public static void record(Object tracer, Throwable error) {
        ErrorLogger3.log(tracer, error);
    }

    public static void report(Object tracer, Throwable error) {
    }
}
