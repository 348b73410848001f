/*
 * Holds the theme picker's views and, on a style change, tints only the sheet's background with
 * the palette's sheet colour.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.TextView;

/** The theme picker's views that follow the theme: the sheet takes the palette's sheet colour. */
public final class ThemeViewHolder extends ThemeListenerBase {
    public View sheetView;
    public View colorLabel;
    public View moonLabel;
    public TextView systemOption;
    public TextView lightOption;
    public TextView darkOption;

    @Override
    public void onStyleChanged(ColorTheme theme, boolean dark, int animationDuration) {
        // A palette without a sheet colour, or a sheet with no background drawable, leaves the
        // sheet unchanged.
        if (theme.sheetColor != null && sheetView.getBackground() != null) {
            // SRC_IN keeps the drawable's shape and alpha but replaces its colour, so rounded
            // corners survive the tint.
            sheetView.getBackground().setColorFilter(new PorterDuffColorFilter(ColorItemHolder.parseColor(theme.sheetColor), PorterDuff.Mode.SRC_IN));
        }
    }
}
