/*
 * Contract for storing a page's thumbnail and the page itself, each with a Context.
 */
package unnamed;

import android.content.Context;

/** Saves a preview of each page a browser shows (BrowserTab.savePreview). */
public interface ThumbnailSaver {
    void saveThumbnail(Context context, PageRecord page);

    void savePage(Context context, PageRecord page);
}
