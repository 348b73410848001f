/*
 * Bridges a single-value observer to the thumbnail saver: each successful value is saved together
 * with the stored context.
 */
package unnamed;

import android.content.Context;

/** Saves the preview image of the page it gets through the browser's thumbnail saver. */
public final class ThumbnailSaveTask implements SingleObserver {
    public final Context context;
    public final ThumbnailSaver saver;

    public ThumbnailSaveTask(Context context, ThumbnailSaver saver) {
        this.context = context;
        this.saver = saver;
    }

    @Override
    public void onSuccess(Object value) {
        // The value is cast to PageRecord, so a value of any other type fails with
        // ClassCastException.
        this.saver.saveThumbnail(this.context, (PageRecord) value);
    }

    @Override
    public void onError(Throwable error) {
    }
}
