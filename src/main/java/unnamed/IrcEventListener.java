package unnamed;

/**
 * Callbacks for chat connection events and state changes.
 */
public interface IrcEventListener {
    String formatMessage(ChatUser user);
    void onConnected();
    void onDisconnected();
    void onMessage(ChatItem msg);
    void onNickChanged(String newNick);
    void onErrorCode(int code);
    void setAway(boolean b);
    /** A browser page source: drop what the last page set. */
    void reset();
    /** A browser page source: the page asked for a reset (its state text is not kept). */
    default void onReset(String state) {
        reset();
    }
    /** A browser page source: the text to show for a page, or null for the template's. */
    String textFor(PageRecord page);
}
