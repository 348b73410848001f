// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A public key that checks response signatures, found by its key id. */
public final class SignatureKey {
    public String kid;
}
