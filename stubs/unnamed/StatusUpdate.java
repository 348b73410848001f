// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A status line's new text and whether it is hidden. */
public final class StatusUpdate {
    public final String text;
    public final boolean hidden;

    public StatusUpdate(String text, boolean hidden) {
        this.text = text;
        this.hidden = hidden;
    }
}
