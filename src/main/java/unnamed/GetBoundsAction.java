/*
 * Holds no state, so the single INSTANCE serves every dispatch.
 */
package unnamed;

/** A page command CommandDispatcher.dispatchCommand carries out. */
public final class GetBoundsAction extends Action {
    public static final GetBoundsAction INSTANCE = new GetBoundsAction();
}
