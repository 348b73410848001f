/*
 * Saves one browser page per kind in a private preferences file and reads it back. savePage stores
 * the page with its save time. load rebuilds a PageRecord only if that time is not after the time
 * asked for. saveThumbnail writes separate keys that load never reads.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the last page a browser showed (BrowserTab.savePreview), so that a screen made again
 * (BrowserRestoreTask) can show it again. Kind 28: the planet screen's browser; each kind has its
 * own preferences file.
 */
public final class StateStore implements ThumbnailSaver {
    public final int kind;

    public StateStore(int kind) {
        this.kind = kind;
    }

    public SharedPreferences preferences(Context context) {
        // Mode 0 is MODE_PRIVATE. Kind 28 uses the file browser_state_28, so different kinds never
        // share a page.
        return context.getSharedPreferences("browser_state_" + this.kind, 0);
    }

    /** Notes when the page was last shown. */
    @Override
    public void saveThumbnail(Context context, PageRecord page) {
        preferences(context).edit().putString("shown_url", page.url).putLong("shown_time", System.currentTimeMillis()).apply();
    }

    @Override
    public void savePage(Context context, PageRecord page) {
        // apply updates the in-memory values at once and writes the file in the background.
        preferences(context).edit()
                .putString("url", page.url)
                .putString("key", page.key)
                .putString("source", page.source)
                .putInt("position", page.savedPosition)
                .putInt("offset", page.savedOffset)
                .putLong("time", System.currentTimeMillis())
                .apply();
    }

    /** The page saved last at or before the given time, or null. */
    public PageRecord load(Context context, long savedAt) {
        SharedPreferences preferences = preferences(context);
        String url = preferences.getString("url", null);
        // A missing time reads as Long.MAX_VALUE and is rejected. For example, a page saved at
        // 1000 gives null for 900 and the page for 1000.
        if (url == null || preferences.getLong("time", Long.MAX_VALUE) > savedAt) {
            return null;
        }
        // Missing fields fall back to defaults: key to the empty string, source to null, and
        // position and offset to 0.
        PageRecord page = new PageRecord(url, preferences.getString("key", ""));
        page.source = preferences.getString("source", null);
        page.savedPosition = preferences.getInt("position", 0);
        page.savedOffset = preferences.getInt("offset", 0);
        return page;
    }
}
