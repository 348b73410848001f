/*
 * Unlike ResetLoadAction it carries a ResetInfo, so each reset command builds its own instance.
 */
package unnamed;

/** A page command CommandDispatcher.dispatchCommand carries out. */
public final class ResetPageAction extends Action {
    public final ResetInfo reset;

    public ResetPageAction(ResetInfo reset) {
        this.reset = reset;
    }
}
