/*
 * Errors from the Single are dropped without logging; success handling comes unchanged from
 * RestoreCallback.
 */
package unnamed;

/** Kind 0: opens in the tab the page that BrowserTab.loadSavedPages read back, as {@link RestoreCallback} does. */
public final class MessageListener extends RestoreCallback implements SingleObserver {
    public MessageListener(BrowserTab tab, int kind) {
        super(tab, kind);
    }

    @Override
    public void onError(Throwable error) {
    }
}
