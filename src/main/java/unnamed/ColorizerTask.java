/*
 * Runs on the colorizer's UI thread and acts by kind. Kind 2 marks the colorizer hidden and
 * removes its root view from layout. Any other kind shows the view again if a kind 2 task had
 * hidden it, then reapplies the switcher's current scheme.
 */
package unnamed;

import android.view.View;

/**
 * Posted on a colorizer's root view when a page's colours change: kind 1 after its page colours were
 * dropped, applies the theme's colours again; kind 2 hides the panel for a page that hides the navigation bar.
 */
public final class ColorizerTask implements Runnable {
    public final ThemeColorizer owner;
    public final int kind;

    public ColorizerTask(ThemeColorizer owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        ThemeColorizer c = this.owner;
        if (kind == 2) {
            c.hidden = true;
            c.rootView.setVisibility(View.GONE);
            return;
        }
        // Only a panel hidden by a kind 2 task is made visible again, so the hidden flag and the
        // view's visibility stay in step.
        if (c.hidden) {
            c.hidden = false;
            c.rootView.setVisibility(View.VISIBLE);
        }
        // Without a colour switcher the panel is shown again, but its colours stay as they were.
        if (c.colorSwitcher != null) {
            c.applyColors(c.colorSwitcher.currentScheme(), 300);
        }
    }
}
