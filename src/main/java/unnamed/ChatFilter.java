/*
 * Strips control characters from text and carries a start-over flag for the session.
 */
package unnamed;

/**
 * Cleans chat text before it is shown or sent: control characters other than line breaks are
 * dropped. {@link #schedule} marks that the filter starts over for a new session.
 */
public final class ChatFilter {
    public boolean scheduled;

    public String filter(String text) {
        if (text == null) {
            // Null input passes through as null.
            return null;
        }
        // Keeps characters from space upward plus '\n', so "a\tb\r\n" becomes "ab\n". DEL and all
        // higher characters are kept.
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (ch >= ' ' || ch == '\n') {
                sb.append(ch);
            }
        }
        return sb.toString();
    }

    public void schedule() {
        // Nothing in this class clears the flag again.
        this.scheduled = true;
    }

    /** Set once a start-over was posted from the planet stats (DispatchRunnable kind 13). */
    public boolean posted;

    /** Starts over as {@link #schedule()} does; blocked is the controller's blocked-user set at that time. */
    public void schedule(java.util.Set blocked) {
        // Sets the same flag as the no-argument schedule().
        schedule();
    }
}
