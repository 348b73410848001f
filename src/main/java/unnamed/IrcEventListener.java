package unnamed;

/**
 * Callbacks for chat connection events and state changes.
 */
public interface IrcEventListener {
    String formatMessage(ChatUser user);
    void onConnected();
    void onDisconnected();
    void onMessage(ChatMessage msg);
    void onNickChanged(String newNick);
    void onErrorCode(int code);
    void setAway(boolean b);
}
