package unnamed;

/**
 * One chat message as the controller builds it from a server line: its text, kind, sender and
 * receiver, how it is addressed and shown, and when it was made.
 */
public final class ChatItem {
    public int id;
    public String text;
    public int kind;
    public int visibility;
    public int senderId;
    public String senderName;
    public int receiverId;
    public String receiverName;
    public int recipientId;
    public String recipientName;
    public int targetId;
    public String targetName;
    public int userId;
    public int roomId;
    public int addressType;
    public int direction;
    public int status;
    public int flags;
    public int style;
    public int origin;
    public int emotionId;
    public boolean joining;
    public String subtitle;
    public String details;
    public MessageMeta meta;
    /** Where a shown message routes its content events (the chat fragment's selection listener); null once detached. */
    public Object contentListener;
    public final long timestamp;

    public ChatItem(String text, int kind, int visibility, String senderName) {
        this.text = text;
        this.kind = kind;
        this.visibility = visibility;
        this.senderName = senderName;
        this.timestamp = System.currentTimeMillis();
    }

    /** A system line: a title (e.g. "X joined") about the named user. */
    public ChatItem(String title, String name) {
        this(title, 3, 0, name);
    }

    /** A system line with its title alone (e.g. "X left"). */
    public ChatItem(String title) {
        this(title, 3, 0, null);
    }

    /** Joins a follow-up line sent within a minute to this message. */
    public void appendText(String more) {
        this.text = this.text + "\n" + more;
    }

    public void setDetails(String details) {
        this.details = details;
    }
}
