/*
 * Immutable action holding one url.
 */
package unnamed;

/** Opens the url outside the app. */
public final class ExternalLinkAction extends Action {
    public final String url;

    public ExternalLinkAction(String url) {
        // getClass() throws NullPointerException for a null url.
        url.getClass();
        this.url = url;
    }
}
