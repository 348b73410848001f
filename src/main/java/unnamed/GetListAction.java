/*
 * Has no fields, so one shared INSTANCE stands for every request of this kind.
 */
package unnamed;

/** A page command CommandDispatcher.dispatchCommand carries out. */
public final class GetListAction extends Action {
    public static final GetListAction INSTANCE = new GetListAction();
}
