// Stands for the RuStore SDK (internal part); the SDK itself is not rebuilt.
package unnamed;

/** Where the anonymous token request takes the package name and the signature from. */
public final class TokenSource {
    public android.content.Context context;
    public HeaderSigner signatureProvider;
}
