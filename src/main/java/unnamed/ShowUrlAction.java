/*
 * An immutable action carrying a url and a body string, both set in the constructor.
 */
package unnamed;

/** A page command CommandDispatcher.dispatchCommand carries out. */
public final class ShowUrlAction extends Action {
    public final String url;
    public final String body;

    public ShowUrlAction(String url, String body) {
        this.url = url;
        this.body = body;
    }
}
