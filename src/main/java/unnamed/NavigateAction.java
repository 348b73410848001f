/*
 * Immutable command that carries a target url and a replace flag, both fixed at construction.
 */
package unnamed;

/** A page command CommandDispatcher.dispatchCommand carries out. */
public class NavigateAction extends Action {
    public final String url;
    public final boolean replace;

    public NavigateAction(String url, boolean replace) {
        this.url = url;
        this.replace = replace;
    }
}
