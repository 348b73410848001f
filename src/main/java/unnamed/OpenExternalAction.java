/*
 * Immutable command that carries a url and a target string, both fixed at construction; neither is
 * checked for null.
 */
package unnamed;

/** A page command CommandDispatcher.dispatchCommand hands to BrowserTab.needSmiles (a page's "showsmiles": ShowSmilesAction). */
public class OpenExternalAction extends Action {
    public final String url;
    public final String target;

    public OpenExternalAction(String url, String target) {
        this.url = url;
        this.target = target;
    }
}
