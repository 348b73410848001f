/*
 * Callbacks for one session. The auth methods come in pairs: one takes only a title, the other
 * also takes a message text. The remaining methods signal changes in connection state.
 */
package unnamed;

/** Receives the connection and login events of the chat session that MultiEventAdapter routes. */
public interface AuthEventHandler {
    void showAuthError(String title);

    void showAuthErrorWithText(String title, String text);

    void showAuthInUse(String title);

    void showAuthInUseWithText(String title, String text);

    void onConnected();

    void onServerUnavailable();

    void onReconnecting();

    void onGalaxyEvent();

    void onNewConnection();

    void onLogout();

    void onReconnected();
}
