package unnamed;

import android.app.PendingIntent;
import android.os.Build;

public abstract class PendingIntentFlags {
    // FLAG_MUTABLE is only needed (and available) from Android 12 on.
    public final static int mutableFlag;

    static {
        // FLAG_MUTABLE exists only from API 31; on older versions 0 adds no flag when OR-ed in.
        mutableFlag = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ? PendingIntent.FLAG_MUTABLE : 0;
    }
}
