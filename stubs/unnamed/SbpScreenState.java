// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** What the SBP payment screen shows. */
public enum SbpScreenState {
    IDLE,
    PROCESSING
}
