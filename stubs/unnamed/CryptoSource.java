// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Decrypts with the key kept in the Android key store; marker stands for that key. */
public final class CryptoSource {
    public Object marker;
}
