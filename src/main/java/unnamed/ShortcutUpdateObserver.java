/*
 * Replaces the app's dynamic launcher shortcuts with the list delivered as a successful result.
 */
package unnamed;

import android.content.Context;

import androidx.core.content.pm.ShortcutManagerCompat;

import java.util.List;

/** Receives the launcher shortcuts built from the menu addons and sets them as the app's dynamic shortcuts. */
public final class ShortcutUpdateObserver extends ResultObserver {
    public final Context context;
    public final boolean flag;

    public ShortcutUpdateObserver(Context context, int mode, boolean flag) {
        super(mode);
        this.context = context;
        this.flag = flag;
    }

    @Override
    public void onSuccess(Object result) {
        // A null result leaves the current shortcuts as they are; a non-null one must be a List of
        // ShortcutInfoCompat and replaces all dynamic shortcuts at once.
        if (result != null) {
            ShortcutManagerCompat.setDynamicShortcuts(this.context, (List) result);
        }
    }
}
