// Stands for the RuStore SDK (internal part); the SDK itself is not rebuilt.
package unnamed;

/** Gives the signature sent with token requests. */
public interface HeaderSigner {
    String signature();
}
