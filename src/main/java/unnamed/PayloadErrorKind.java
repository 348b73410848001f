/*
 * The private constructor makes INSTANCE the only object, so callers can compare by identity.
 */
package unnamed;

/** A fetch failed because the payload was too big. */
public final class PayloadErrorKind {
    public static final PayloadErrorKind INSTANCE = new PayloadErrorKind();

    private PayloadErrorKind() {
    }
}
