// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A payload with its Base64 signature. */
public final class SignedPayload {
    public String signature;
}
