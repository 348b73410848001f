/*
 * Takes the data to sign and returns the signature as text.
 */
package unnamed;

/** Signs the app's service requests (the X-Galaxy-Http-Sign header) with the key the chat server sent. */
public interface RequestSigner {
    String sign(String data);
}
