// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Formatting helpers of the SDK's analytics. */
public final class Helpers {
    private Helpers() {
    }

    public static String format(Object value) {
        return String.valueOf(value);
    }
}
