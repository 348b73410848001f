/*
 * Single-result observer that, when a String result arrives, runs the page script
 * getPageInformation('new_page') in the tab's WebView. Subscriptions are ignored, and errors get
 * only a null check.
 */
package unnamed;

public final class PageLoadCallback implements SingleObserver {

    public final BrowserTab tab;

    public PageLoadCallback(BrowserTab browserTab) {
        this.tab = browserTab;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onError(Throwable e) {
        e.getClass();
    }

    @Override
    public void onSuccess(Object obj) {
        ((String) obj).getClass();
        this.tab.webView.loadUrl("javascript:getPageInformation('new_page');");
    }

    /**
     * The menu view is ignored; only the tab is kept.
     */
    public PageLoadCallback(MenuView menuView, BrowserTab browserTab) {
        this.tab = browserTab;
    }
}
