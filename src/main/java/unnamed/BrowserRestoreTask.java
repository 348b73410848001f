/*
 * A Callable, so the store read runs on whatever executor it is submitted to, and the result comes
 * back through its future.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

/**
 * Reads (off the main thread) the page the browser's store kept when the screen saved its state at
 * savedAt; the screen's orientation then is kept with it. Kind 0 only.
 */
public final class BrowserRestoreTask implements Callable {
    public final Context context;
    public final ThumbnailSaver store;
    public final String orientation;
    public final long savedAt;
    public final int kind;

    public BrowserRestoreTask(Context context, ThumbnailSaver store, String orientation, long savedAt, int kind) {
        this.context = context;
        this.store = store;
        this.orientation = orientation;
        this.savedAt = savedAt;
        this.kind = kind;
    }

    @Override
    public Object call() {
        // Only a StateStore can load saved state; for any other store, including null, the task
        // gives null.
        return this.store instanceof StateStore ? ((StateStore) this.store).load(this.context, this.savedAt) : null;
    }
}
