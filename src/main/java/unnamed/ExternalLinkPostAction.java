/*
 * Action holding a url and a list of post parameters; it is open for subclassing.
 */
package unnamed;

import java.util.List;

/** Opens the url outside the app by POST with the given parameters. */
public class ExternalLinkPostAction extends Action {
    public final String url;
    public final List params;

    public ExternalLinkPostAction(String url, List params) {
        // A null url throws NullPointerException here; params is not checked.
        url.getClass();
        this.url = url;
        this.params = params;
    }
}
