/*
 * Mutable holder filled one field at a time; nothing here checks that a field is set, so any of
 * them may be null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/** What a push message carries for its notification. */
public final class NotificationData {
    public Context context;
    public String shortText;
    public String url;
    public String fullText;
    public String id;
    public Object uri;
    public Bitmap picture;
}
