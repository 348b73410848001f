/*
 * Holds what a browser sheet loads and how. It is built either from positional values or from JSON
 * object text, where missing keys keep the defaults.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * What a browser bottom sheet shows: a page (url with its method and post data) or html, the
 * pull url and its method, the history flag and the height (-1 unset).
 */
public final class BrowserArgs {
    public String url;
    public String html;
    /**
     * The defaults are method "get", an empty post list, history "1" and height -1; parse falls
     * back to the same values.
     */
    public String action = "get";
    public List postData = new ArrayList();
    public String pullUrl;
    public String pullAction = "get";
    public String history = "1";
    public int height = -1;

    public BrowserArgs() {
    }

    public BrowserArgs(String url, String html, String action, List postData, String pullUrl, String pullAction,
            String history, int height) {
        this.url = url;
        this.html = html;
        this.action = action;
        // The given list is stored as passed, not copied.
        this.postData = postData;
        this.pullUrl = pullUrl;
        this.pullAction = pullAction;
        this.history = history;
        this.height = height;
    }

    /**
     * Reads the sheet from the server's JSON text, with the keys the sheet keeps its arguments
     * under; text that is not a JSON object gives null.
     */
    public static BrowserArgs parse(String text) {
        try {
            JSONObject json = new JSONObject(text);
            BrowserArgs args = new BrowserArgs();
            // A null fallback leaves url, html and pullUrl null when their key is absent.
            args.url = json.optString("url", null);
            args.html = json.optString("html", null);
            args.action = json.optString("action", "get");
            JSONArray post = json.optJSONArray("postdata");
            // Elements are appended in array order as whatever JSON values they hold; without a
            // postdata array the list stays empty.
            if (post != null) {
                for (int i = 0; i < post.length(); i++) {
                    args.postData.add(post.get(i));
                }
            }
            args.pullUrl = json.optString("pullurl", null);
            args.pullAction = json.optString("pullaction", "get");
            args.history = json.optString("history", "1");
            args.height = json.optInt("height", -1);
            return args;
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }
}
