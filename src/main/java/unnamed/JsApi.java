/*
 * WebView calls the two annotated methods from page script on a background thread of its own. Each
 * passes the raw JSON string to one binding.
 */
package unnamed;

import android.webkit.JavascriptInterface;

/**
 * The "galaBrowser" JavaScript interface of a browser: the page's messages go through the bridge
 * binding, the helper binding takes the helper's, with the app (linkHandler) and the page
 * repository at hand.
 */
public final class JsApi {
    public final RouteBinding bridge;
    public final RouteBinding helper;
    public final AppServices linkHandler;
    public final PageRepository repository;

    public JsApi(RouteBinding bridge, RouteBinding helper, AppServices linkHandler, PageRepository repository) {
        this.bridge = bridge;
        this.helper = helper;
        this.linkHandler = linkHandler;
        this.repository = repository;
    }

    /** A page command: a JSON object whose "action" names it (JsBridgeHelper.createAction); gives back the dispatcher's answer. */
    @JavascriptInterface
    public String action(String json) {
        // The helper's result is cast to String and returned to the script; a result that is not a
        // String throws ClassCastException.
        return (String) this.helper.invoke(json);
    }

    /** The page's answer to getPageInformation('new_page'): its form action, post parameters and scroll, as JSON. */
    @JavascriptInterface
    public void pageInformation(String json) {
        // Nothing goes back to the page; the bridge's result is dropped.
        this.bridge.invoke(json);
    }
}
