/*
 * Contract that returns a cursor over the thumbnail rows of one media uri.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;

/** Queries the media store for the thumbnail of a media uri (ContentRouter over a ContentResolver). */
public interface ThumbnailSource {
    Cursor queryThumbnail(Uri uri);
}
