/*
 * Posted as a plain Runnable; running it only makes a view visible.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

/** A task a router posts to its view's thread. Kind 13: shows the router's web view again (hideWebView hid it). */
public final class Runnable2 implements Runnable {
    public final int kind;
    public final Object target;

    public Runnable2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * kind is not checked, so every instance shows the web view; target must be a ContentRouter
     * whose delegate is a WebView.
     */
    @Override
    public void run() {
        ((WebView) ((ContentRouter) this.target).delegate).setVisibility(View.VISIBLE);
    }
}
