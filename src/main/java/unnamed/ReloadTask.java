/*
 * Reloads the tab's current page when the scheduled step succeeds.
 */
package unnamed;

/** A page's reload command, run on the main thread (kind 1): the tab loads its current page again. */
public final class ReloadTask implements SingleObserver {
    public final BrowserTab tab;
    public final int kind;

    public ReloadTask(BrowserTab tab, int kind) {
        this.tab = tab;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object value) {
        // The value delivered with success is not used; a null argument reloads the current page.
        this.tab.reloadPage(null);
    }

    @Override
    public void onError(Throwable error) {
        // The error is not reported; only a null error throws, from the getClass call.
        error.getClass();
    }
}
