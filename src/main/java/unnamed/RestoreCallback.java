/*
 * Success opens the restored page; kind becomes the base's mode, and failures keep the base's
 * stack trace print.
 */
package unnamed;

/** Kind 0: opens the page BrowserRestoreTask read again in the browser, unless it shows one already. */
public class RestoreCallback extends ResultObserver {
    public final BrowserTab controller;

    public RestoreCallback(BrowserTab controller, int kind) {
        super(kind);
        this.controller = controller;
    }

    @Override
    public void onSuccess(Object result) {
        // Any other result type, or a tab already showing a page, is ignored.
        if (result instanceof PageRecord && this.controller.currentPage == null) {
            this.controller.openUrl(((PageRecord) result).url);
        }
    }
}
