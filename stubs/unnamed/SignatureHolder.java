// Stands for the RuStore SDK (internal part); the SDK itself is not rebuilt.
package unnamed;

/** Holds the signature verifier. */
public final class SignatureHolder {
    public SignatureVerifier verifier;
}
