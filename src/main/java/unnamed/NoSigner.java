/*
 * Stateless signer that ignores its input and returns the same empty string on every call.
 */
package unnamed;

/** Signs nothing: used until the chat server sends a key over a secure connection. */
public final class NoSigner implements RequestSigner {
    public static final NoSigner INSTANCE = new NoSigner();

    @Override
    public String sign(String data) {
        return "";
    }
}
