/*
 * Click handler that removes the stored overlay view from the activity's window.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/** Kind 0 closes an overlay: removes its view from the activity's window. */
public final class OverlayClickListener implements View.OnClickListener {
    public final Activity activity;
    public final View overlay;
    public final int kind;

    public OverlayClickListener(Activity activity, View overlay, int kind) {
        this.activity = activity;
        this.overlay = overlay;
        this.kind = kind;
    }

    /**
     * An Activity window's decor view is a ViewGroup, so the cast holds; the same removal runs on
     * every click.
     */
    @Override
    public void onClick(View view) {
        ((ViewGroup) this.activity.getWindow().getDecorView()).removeView(this.overlay);
    }
}
