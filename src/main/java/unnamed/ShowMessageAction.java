/*
 * An immutable action carrying a title, a text and a kind string, all set in the constructor.
 */
package unnamed;

/** A page command CommandDispatcher.dispatchCommand carries out. */
public final class ShowMessageAction extends Action {
    public final String title;
    public final String text;
    public final String kind;

    public ShowMessageAction(String title, String text, String kind) {
        this.title = title;
        this.text = text;
        this.kind = kind;
    }
}
