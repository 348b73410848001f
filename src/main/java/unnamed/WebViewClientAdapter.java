/*
 * WebViewCompat client subclass that stores a RouteBinding and a ComponentRegistry once, in its
 * constructor, and overrides no methods of its own.
 */
package unnamed;

import androidx.webkit.WebViewClientCompat;

/** The WebViewClient of a browser: its page events go to the binding; webClients is the browser's web client provider. */
public final class WebViewClientAdapter extends WebViewClientCompat {
    public final RouteBinding binding;
    public final ComponentRegistry webClients;

    public WebViewClientAdapter(RouteBinding binding, ComponentRegistry webClients) {
        this.binding = binding;
        this.webClients = webClients;
    }
}
