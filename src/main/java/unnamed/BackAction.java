/*
 * Stateless singleton: the private constructor makes INSTANCE the only value, so identity checks
 * work.
 */
package unnamed;

/** Goes back one page in the browser: the dispatcher's DeclineConsentAction branch (BrowserTab.back(false)). */
public final class BackAction extends DeclineConsentAction {
    public static final BackAction INSTANCE = new BackAction();

    private BackAction() {
    }
}
