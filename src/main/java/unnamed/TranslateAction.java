/*
 * Immutable action holding one text string.
 */
package unnamed;

/** A page command CommandDispatcher.dispatchCommand carries out. */
public final class TranslateAction extends Action {
    public final String text;

    public TranslateAction(String text) {
        this.text = text;
    }
}
