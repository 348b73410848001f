// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Formatting helpers of the SDK's analytics. */
public final class Helpers {
    private Helpers() {
    }

    /** The rustore_payment analytics value of a payment type code. */
    public static String paymentLabel(int code) {
        return String.valueOf(code);
    }

    public static String format(Object value) {
        return String.valueOf(value);
    }

    /** The rustore_payment value of a payment type code, or null for no type (code 0). */
    public static String invoiceKey(int code) {
        return code == 0 ? null : paymentLabel(code);
    }
}
