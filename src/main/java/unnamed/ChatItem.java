/*
 * Mutable model of one chat row: its text, type, style, and the ids and names around it. It also
 * has helpers that render the body with emoji spans and the line with the message's clock time.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.format.DateFormat;

/**
 * One chat message as the controller builds it from a server line: its text, kind, sender and
 * receiver, how it is addressed and shown, and when it was made.
 */
public final class ChatItem {
    public int id;
    public String text;
    /** 0 a message, 1 an action, 2/3 join and part lines, 4 a text box, 5 a Galaxy notice, 6 an emotion, 7 a pending status. */
    public int type;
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
    /** 1 our own message, 2 one addressed to us, 3 one to everyone. */
    public int role;
    public int status;
    public int flags;
    /** 1 an advert line, 2 a system line; any other non-zero value is the text colour. */
    public int style;
    public int emotionId;
    public boolean joining;
    public String subtitle;
    public String details;
    public MessageMeta avatar;
    /** A grouped own row keeps no minimum height and shows no gateway icon (ItemListAdapter). */
    public boolean grouped;
    /** Where a shown message routes its content events (the chat fragment's selection listener); null once detached. */
    public Object contentListener;
    /** What a row still waits for the server to confirm (the old ChatMessage's field); no current code sets it. */
    public Object confirmation;
    /**
     * Fixed at construction, so later text edits such as appendText keep the original time.
     */
    public final long timestamp;

    public ChatItem(String text, int type, int style, String senderName) {
        this.text = text;
        this.type = type;
        this.style = style;
        this.senderName = senderName;
        // Taken from the system clock in milliseconds since the epoch.
        this.timestamp = System.currentTimeMillis();
    }

    /** A system line: a title (e.g. "X joined") about the named user. */
    public ChatItem(String title, String name) {
        // Delegates with type 3, style 0 and the name as sender.
        this(title, 3, 0, name);
    }

    /** A system line with its title alone (e.g. "X left"). */
    public ChatItem(String title) {
        // Same as above, but with no sender name.
        this(title, 3, 0, null);
    }

    /** Joins a follow-up line sent within a minute to this message. */
    public void appendText(String more) {
        // Joins with a single line break: appending "b" to "a" gives "a\nb".
        this.text = this.text + "\n" + more;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    /** The message text with its emoji drawn at iconSize pixels. */
    public SpannableString formatBody(Context context, float iconSize) {
        SpannableString body = new SpannableString(text);
        // The spans are added to the new string in place.
        EmojiUtils.INSTANCE.addEmojiSpans(body, context, iconSize);
        return body;
    }

    /** The line under the message: the time it was made. */
    public SpannableString formatInfo() {
        // Shows the timestamp as 24-hour local time, such as 14:05. The date is left out, so items
        // from different days can show the same value.
        return new SpannableString(DateFormat.format("HH:mm", timestamp));
    }
}
