/*
 * Stateless singleton; the private constructor makes INSTANCE the only one.
 */
package unnamed;

/** Closes the browser: the dispatcher's RetryAction branch (BrowserTab.close). */
public final class ExitAction extends RetryAction {
    public static final ExitAction INSTANCE = new ExitAction();

    private ExitAction() {
    }
}
