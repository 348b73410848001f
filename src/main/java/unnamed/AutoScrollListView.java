/*
 * ListView that holds a pending Runnable for deferred hover handling.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;

/** A drop-down list that resolves its hover state later (DispatchRunnable kind 9 clears pending and refreshes the drawable state). */
public class AutoScrollListView extends ListView {
    public Runnable pending;

    public AutoScrollListView(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        // Only calls ListView's version; other code sets and clears pending.
        super.drawableStateChanged();
    }
}
