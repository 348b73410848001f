/*
 * Runnable posted against a browser tab: running it stops any page load in the tab's web view, and
 * does nothing when the tab has no web view.
 */
package unnamed;

/** A task on a browser tab; kind 2 runs when the page did not load in time and stops its loading. */
public final class WebPanelTask implements Runnable {
    public final BrowserTab panel;
    public final int kind;

    public WebPanelTask(BrowserTab panel, int kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The tab may have no web view when the task runs, so the null check turns such a run into
        // a no-op.
        if (this.panel.webView != null) {
            this.panel.webView.stopLoading();
        }
    }
}
