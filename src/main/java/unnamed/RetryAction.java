/*
 * It carries no data, so the shared INSTANCE stands for every retry.
 */
package unnamed;

/** A page command CommandDispatcher.dispatchCommand carries out. */
public class RetryAction extends Action {
    public static final RetryAction INSTANCE = new RetryAction();
}
