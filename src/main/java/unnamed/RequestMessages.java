/*
 * One callback per message text, and one when the request ends.
 */
package unnamed;

/** Hears a request's messages and its end. */
public interface RequestMessages {
    void showMessage(String message);

    void onFinished();
}
