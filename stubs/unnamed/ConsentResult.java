// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The user's answer to the consent dialog. */
public enum ConsentResult {
    GRANTED,
    DENIED
}
