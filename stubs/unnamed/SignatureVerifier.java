// Stands for the RuStore SDK (internal part); the SDK itself is not rebuilt.
package unnamed;

/** Checks response signatures. */
public class SignatureVerifier {
}
