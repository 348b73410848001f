package unnamed;

import android.webkit.WebView;

/** A web view that shows given html, with a timer that gives up on a page that does not load. */
public class WebPanel {
    public final Timer timeoutScheduler = new Timer(1);
    public WebView webView;
}
