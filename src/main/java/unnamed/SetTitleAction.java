/*
 * An immutable action carrying a title and a subtitle string, both set in the constructor.
 */
package unnamed;

/** A page command CommandDispatcher.dispatchCommand carries out. */
public final class SetTitleAction extends Action {
    public final String title;
    public final String subtitle;

    public SetTitleAction(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }
}
