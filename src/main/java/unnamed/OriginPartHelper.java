/*
 * Reads the stored campaign from the default shared preferences each time it is asked.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The start screen's view of the install origin: the partner campaign stored from the install
 * referrer ("utm_campaign"), reported as "orig_part" with a new registration.
 */
public final class OriginPartHelper {
    public final Context context;
    public final int kind;

    public OriginPartHelper(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public final String getOriginPart() {
        // Returns an empty string when nothing is stored under "utm_campaign".
        return PreferenceManager.getDefaultSharedPreferences(context).getString("utm_campaign", "");
    }
}
