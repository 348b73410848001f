/*
 * Callback interface for connection and login states. Each of the two auth failures comes in a
 * form with title and text, and in a NoText form with the title alone.
 */
package ru.quarodex.andgalaxy.listeners;

/** Receives the connection-state broadcasts routed by ConnectionReceiver. */
public interface ConnectionListener {
    void onAuthError(String title, String text);

    void onAuthErrorNoText(String title);

    void onAuthInUse(String title, String text);

    void onAuthInUseNoText(String title);

    void onConnected();

    void onServerUnavailable();

    void onReconnecting();

    void onEvent();
}
