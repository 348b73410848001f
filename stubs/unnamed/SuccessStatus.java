// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The last payment succeeded. */
public final class SuccessStatus {
    public static final SuccessStatus INSTANCE = new SuccessStatus();

    private SuccessStatus() {
    }
}
