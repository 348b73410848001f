/*
 * Exposes copy to page JavaScript through @JavascriptInterface; it puts the given text on the
 * system clipboard as plain text with the label "text".
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.webkit.JavascriptInterface;

/** The browser page's clipboard ("galaxyClipboard" in the page script, and the copy command). */
public final class ClipboardHelper {
    public final Context context;

    public ClipboardHelper(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public final void copy(String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // With no clipboard service the copy is silently dropped.
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}
