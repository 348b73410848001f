package unnamed;

/** Kind 0: opens in the tab the page that BrowserTab.loadSavedPages read back, unless it shows one already. */
public final class MessageListener implements SingleObserver {
    public final BrowserTab tab;
    public final int kind;

    public MessageListener(BrowserTab tab, int kind) {
        this.tab = tab;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object value) {
        if (value instanceof PageRecord && this.tab.currentPage == null) {
            this.tab.openUrl(((PageRecord) value).url);
        }
    }

    @Override
    public void onError(Throwable error) {
    }
}
