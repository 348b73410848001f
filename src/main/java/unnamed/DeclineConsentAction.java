/*
 * Has no state, so the single shared INSTANCE serves every use.
 */
package unnamed;

/** A page command CommandDispatcher.dispatchCommand carries out. */
public class DeclineConsentAction extends Action {
    public static final DeclineConsentAction INSTANCE = new DeclineConsentAction();
}
