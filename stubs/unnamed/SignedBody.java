// Stands for the RuStore SDK (internal part); the SDK itself is not rebuilt.
package unnamed;

/** A response body with the signature and the id of the key that signed it. */
public final class SignedBody {
    public final String keyId;
    public final String signature;
    public final String body;

    public SignedBody(String keyId, String signature, String body) {
        this.keyId = keyId;
        this.signature = signature;
        this.body = body;
    }
}
