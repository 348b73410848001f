/*
 * An immutable title and text pair fixed at construction. Neither value is checked for null.
 */
package unnamed;

/** A server message (title and text) kept until the planet screen can show it. */
public final class PendingMessage {
    public final String title;
    public final String text;

    public PendingMessage(String title, String text) {
        this.title = title;
        this.text = text;
    }
}
