// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Logs an error of the SDK to a tracer. */
public final class ErrorLog {
    private ErrorLog() {
    }

    public static void report(Object tracer, Throwable error) {
        ErrorLogger3.log(tracer, error);
    }
}
