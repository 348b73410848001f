/*
 * Bridges a JavaScript evaluation result to a list-taking callback. The outer JSON string layer is
 * unwrapped first, and then the inner JSON text is parsed into name/value pairs.
 */
package unnamed;

import android.webkit.ValueCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONTokener;

/** Receives the page's stringified JSON post parameters from the tab's WebView and hands them, as name/value pairs, to the action. */
public final class PostParamsCallback implements ValueCallback<String> {
    public final BrowserTab tab;
    public final ValueCallback<List> action;
    public final int kind;

    public PostParamsCallback(BrowserTab tab, ValueCallback<List> action, int kind) {
        this.tab = tab;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onReceiveValue(String value) {
        List params = null;
        try {
            // evaluateJavascript gives the script's result JSON-encoded: a string holding the JSON object.
            Object json = new JSONTokener(value).nextValue();
            // The tokener yields the inner JSON text as a string, and String.valueOf passes that
            // text on for parsing.
            params = JsonLists.parse(String.valueOf(json));
        } catch (JSONException e) {
        }
        // Malformed JSON or a null parse result still reaches the action, as an empty list, so the
        // action is always called exactly once.
        this.action.onReceiveValue(params != null ? params : new ArrayList());
    }
}
