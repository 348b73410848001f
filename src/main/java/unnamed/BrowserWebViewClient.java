/*
 * Web view client for a browser screen that keeps the NavigationHost it was built with for that
 * screen's navigation.
 */
package unnamed;

import android.webkit.WebViewClient;

/** Web client of the external browser screen: pages, links included, stay in its web view. */
public final class BrowserWebViewClient extends WebViewClient {
    public final NavigationHost host;

    public BrowserWebViewClient(NavigationHost host) {
        this.host = host;
    }
}
