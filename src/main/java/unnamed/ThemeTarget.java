/*
 * Applies a palette's base colour, with no animation, to one target chosen by kind.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.Window;

/**
 * Follows the theme with one plain target: kind 0 colours a view's background (the emoji panel),
 * kind 1 colours a window's status and navigation bars.
 */
public final class ThemeTarget extends ThemeListenerBase {
    public final int kind;
    /**
     * Must be set before the first style change: a View for kind 0 and a Window for any other
     * kind.
     */
    public Object target;

    public ThemeTarget(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onStyleChanged(ColorTheme theme, boolean dark, int animationDuration) {
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse.
        int color = Color.parseColor(theme.baseColor);
        // The dark flag and the duration are not read, so the colour changes at once.
        if (kind == 0) {
            ((View) target).setBackgroundColor(color);
            return;
        }
        Window window = (Window) target;
        window.setStatusBarColor(color);
        window.setNavigationBarColor(color);
    }
}
