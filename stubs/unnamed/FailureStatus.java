// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The last payment failed. */
public final class FailureStatus {
    public static final FailureStatus INSTANCE = new FailureStatus();

    private FailureStatus() {
    }
}
