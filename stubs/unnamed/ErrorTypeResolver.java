// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Type names and codes of the SDK's payment methods and errors. */
public final class ErrorTypeResolver {
    private ErrorTypeResolver() {
    }

    /** The analytics name of a payment method's type. */
    public static String methodType(Provider method) {
        return method == null ? "" : method.getClass().getSimpleName();
    }

    /** The type code the payment handler gets for a purchase kind. */
    public static int typeCode(Object kind) {
        return kind instanceof Number ? ((Number) kind).intValue() : 0;
    }
}
