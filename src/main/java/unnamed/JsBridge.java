/*
 * Methods exposed to JavaScript running in a WebView. Each carries @JavascriptInterface, so page
 * scripts can call it by name once an implementation is registered on the WebView. Only strings
 * cross the bridge, and three methods take the same post URL, page URL and JSON parameter triple.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import org.json.JSONException;

public interface JsBridge {
    @JavascriptInterface
    void callback(String id);

    @JavascriptInterface
    String escapeHtml(String text);

    /**
     * Declares JSONException, so an implementation may reject page data that fails JSON handling.
     */
    @JavascriptInterface
    void getPageInformation(String uri, String title, String html) throws JSONException;

    @JavascriptInterface
    String getSign(String data);

    @JavascriptInterface
    void log(String message, String meta);

    /**
     * One of three methods that return a string to the calling script, with escapeHtml and
     * getSign.
     */
    @JavascriptInterface
    String observe(String varName);

    @JavascriptInterface
    void postExtBrowser(String postUrl, String url, String paramsJson);

    @JavascriptInterface
    void recoveryCode(String code);

    @JavascriptInterface
    void reportEvent(String number);

    @JavascriptInterface
    void sendPost(String postUrl, String url, String paramsJson);

    @JavascriptInterface
    void sendRegister(String postUrl, String url, String paramsJson);

    @JavascriptInterface
    void showBottomSheet(String type);

    @JavascriptInterface
    void showNote(String text);

    @JavascriptInterface
    void showSmile(String type, String params);
}
