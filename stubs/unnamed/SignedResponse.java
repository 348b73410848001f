// Stands for the RuStore SDK (internal part); the SDK itself is not rebuilt.
package unnamed;

/** A response as received, before its signature is checked. */
public final class SignedResponse {
    public String raw;
}
