/*
 * Reads the tab's storage holder only when the result arrives; the incoming value is ignored.
 */
package unnamed;

/**
 * A page's navigate command, run on the main thread: a page record is made for url and handed to
 * the tab's storage listener, replacing the current page or not, as BrowserTab.openUrl does.
 */
public final class SavePageTask implements SingleObserver {
    public final BrowserTab tab;
    public final String url;
    public final boolean replace;

    public SavePageTask(BrowserTab tab, String url, boolean replace) {
        this.tab = tab;
        this.url = url;
        this.replace = replace;
    }

    /** The same command in an option's form: its label is the url, selected replaces the current page. */
    public SavePageTask(boolean replace, BrowserTab tab, String url) {
        // Same fields, with the parameters reordered so the two forms can coexist as overloads.
        this(tab, url, replace);
    }

    @Override
    public void onSuccess(Object value) {
        StorageHolder holder = this.tab.storageHolder;
        // The page starts with empty text; primary must be a PageRepository and secondary a
        // DispatchFunction for the casts to pass.
        PageRecord page = ((PageRepository) holder.primary).createPage(new PageRecordSpec(this.url, ""));
        ((DispatchFunction) holder.secondary).invoke(new NavigationEvent(page, this.replace));
    }

    @Override
    public void onError(Throwable error) {
        // getClass only checks that error is non-null; nothing else happens on failure.
        error.getClass();
    }
}
