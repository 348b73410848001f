/*
 * Immutable action carrying one text value; the text is not checked for null.
 */
package unnamed;

/** A page command CommandDispatcher.dispatchCommand carries out. */
public final class EscapeTextAction extends Action {
    public final String text;

    public EscapeTextAction(String text) {
        this.text = text;
    }
}
