/*
 * Carries one immutable string, fixed at construction, for the dispatcher to act on.
 */
package unnamed;

/** A page command CommandDispatcher.dispatchCommand carries out. */
public final class CopyTextAction extends Action {
    public final String text;

    public CopyTextAction(String text) {
        this.text = text;
    }
}
