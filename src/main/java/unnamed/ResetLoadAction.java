/*
 * It carries no data, so one shared INSTANCE serves every use.
 */
package unnamed;

/** A page command CommandDispatcher.dispatchCommand carries out. */
public final class ResetLoadAction extends Action {
    public static final ResetLoadAction INSTANCE = new ResetLoadAction();
}
