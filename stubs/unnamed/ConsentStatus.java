// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Whether the user agreed to share data with the payment provider. */
public enum ConsentStatus {
    NOT_REQUIRED,
    GRANTED,
    NOT_REQUESTED,
    DENIED,
    NONE
}
