/*
 * An immutable action carrying one language string, fixed when it is built.
 */
package unnamed;

/** A page command CommandDispatcher.dispatchCommand carries out. */
public final class SetLanguageAction extends Action {
    public final String language;

    public SetLanguageAction(String language) {
        this.language = language;
    }
}
