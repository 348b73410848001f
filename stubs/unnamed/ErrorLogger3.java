// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Logs an error of the SDK to a tracer. */
public final class ErrorLogger3 {
    public Object tracer;

    private ErrorLogger3() {
    }

    public static void log(Object tracer, Throwable error) {
        android.util.Log.e("RuStorePay", String.valueOf(error.getMessage()), error);
    }
}
