// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Holds the public key that signs payment answers. */
public class KeyHolder {
    /** The key as Base64 X.509 text. */
    public String publicKey;
}
