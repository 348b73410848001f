/*
 * An immutable action carrying one theme string, set in the constructor.
 */
package unnamed;

/** A page command CommandDispatcher.dispatchCommand carries out. */
public final class SetThemeAction extends Action {
    public final String theme;

    public SetThemeAction(String theme) {
        this.theme = theme;
    }
}
