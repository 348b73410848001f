/*
 * Single-result observer that saves its page once the awaited value arrives.
 */
package unnamed;

import android.content.Context;

/** Saves the page record itself (url, title, content) through the browser's thumbnail saver. */
public final class PageThumbnailSaveTask implements SingleObserver {
    public final Context context;
    public final ThumbnailSaver saver;
    public final PageRecord page;

    public PageThumbnailSaveTask(Context context, ThumbnailSaver saver, PageRecord page) {
        this.context = context;
        this.saver = saver;
        this.page = page;
    }

    @Override
    public void onSuccess(Object value) {
        // The value itself is ignored; only success matters, and errors are dropped, so a failure
        // saves nothing and reports nothing.
        this.saver.savePage(this.context, this.page);
    }

    @Override
    public void onError(Throwable error) {
    }
}
