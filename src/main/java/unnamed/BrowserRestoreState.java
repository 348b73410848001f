/*
 * Groups the values read back when a browser screen restores: camera image uri, pending post url,
 * post data and history flag, orientation, and save time.
 */
package unnamed;

import android.net.Uri;

/** Browser state read back from a saved instance bundle. */
public final class BrowserRestoreState {
    public final Uri cameraUri;
    public final String postUrl;
    public final boolean toHistory;
    public final String postData;
    public final String orientation;
    public final long savedAt;

    public BrowserRestoreState(Uri cameraUri, String postUrl, boolean toHistory, String postData, String orientation, long savedAt) {
        this.cameraUri = cameraUri;
        this.postUrl = postUrl;
        this.toHistory = toHistory;
        this.postData = postData;
        this.orientation = orientation;
        this.savedAt = savedAt;
    }
}
