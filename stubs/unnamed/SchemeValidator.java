// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Checks a deeplink scheme: ASCII letters, digits, '+', '-' and '.', beginning with a letter. */
public final class SchemeValidator {
    public static final SchemeValidator INSTANCE = new SchemeValidator();

    public boolean isValid(String scheme) {
        return scheme.matches("[A-Za-z][A-Za-z0-9+.-]*");
    }
}
