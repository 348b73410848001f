// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The SDK's error log. */
public final class Logging {
    public static void error(Object logger, Throwable error) {
        android.util.Log.e("RuStorePay", String.valueOf(error.getMessage()), error);
    }
}
