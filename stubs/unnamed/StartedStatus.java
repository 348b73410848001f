// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The status of a payment that has started. */
public final class StartedStatus {
    public static final StartedStatus INSTANCE = new StartedStatus();
}
