/*
 * Stateless, so its one INSTANCE is reused and instances compare by identity.
 */
package unnamed;

/** A page command CommandDispatcher.dispatchCommand carries out. */
public final class GetSizeAction extends Action {
    public static final GetSizeAction INSTANCE = new GetSizeAction();
}
