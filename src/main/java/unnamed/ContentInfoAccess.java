/*
 * Accessor interface over a platform ContentInfo, a type added in Android 12 (API 31), exposing
 * the wrapped object and its source, clip and flags.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

/** Reads a platform ContentInfo (ContentRouter kind 16 wraps one): its source, clip and flags. */
public interface ContentInfoAccess {
    ContentInfo getContentInfo();

    int getSource2();

    ClipData getClip2();

    int getFlags2();
}
