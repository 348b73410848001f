/*
 * Passes a snapshot bitmap through a background task and delivers it to a RenderTask on the main
 * thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Hands a snapshot of the planet view to its RenderTask off the main thread.
 */
public class RenderAsyncTask extends AsyncTask<Bitmap, Void, Bitmap> {
    public final BitmapHolder holder;
    public final RenderTask callback;

    public RenderAsyncTask(BitmapHolder holder, RenderTask callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    protected Bitmap doInBackground(Bitmap... bitmaps) {
        // Returns the first bitmap unchanged, or null when execute was called with none.
        return bitmaps.length > 0 ? bitmaps[0] : null;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // AsyncTask runs this on the main thread, so the callback can touch views; a null bitmap
        // is passed on as is.
        callback.onRendered(bitmap);
    }
}
