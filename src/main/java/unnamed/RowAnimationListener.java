/*
 * Repaints one part of a menu row on each animation frame.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.PorterDuff;

/**
 * Kind 2 tints the row's icon with each animated colour, kind 3 colours the row's title.
 */
public final class RowAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final MenuAddonHolder row;
    public final int kind;

    public RowAnimationListener(MenuAddonHolder row, int kind) {
        this.row = row;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer colours, as ValueAnimator.ofArgb does.
        int color = (Integer) animation.getAnimatedValue();
        if (kind == 2) {
            // SRC_IN keeps the icon's shape and fills it with the animated colour.
            row.icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        } else {
            // Any kind other than 2, not only 3, colours the title.
            row.title.setTextColor(color);
        }
    }
}
