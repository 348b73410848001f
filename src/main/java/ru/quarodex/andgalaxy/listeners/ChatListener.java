/*
 * Callback interface with one method per chat event. Each method takes plain values rather than
 * the broadcast, and an implementer must handle all eight.
 */
package ru.quarodex.andgalaxy.listeners;

/** Receives the chat broadcasts routed by ChatReceiver. */
public interface ChatListener {
    void onNewMessage(int userId, boolean isUpdMessage);

    void onServerMessage(String title, String text);

    void onUserTyped(int userId);

    void onServerNote(String icon, String action, String title, String text, int color, int delay);

    void onBrowserAction(int action, String url, String param);

    void onNewAddons();

    void onTutorialSlide(int tutorial);

    void onUserAbsent(int userId);
}
