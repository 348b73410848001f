/*
 * Finds one theme picker row and its child views inside the fragment's sheet and keeps them,
 * together with the theme the row shows.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

/**
 * The views of one theme picker row, found in the fragment's sheet by their ids: the colour
 * swatch, the moon icon (the accent, shown on the selected row) and the name.
 */
public final class ColorItemHolder {
    public final ThemeSheetFragment fragment;
    public ThemeItem theme;
    public final View rowView;
    public final View colorView;
    public final View accentView;
    public final View secondaryView;
    public final View checkView;

    public ColorItemHolder(ThemeSheetFragment fragment, int rowId, int colorId, int iconId, int labelId) {
        this.fragment = fragment;
        // The fragment's sheetView must already exist; a row id it does not hold makes rowView
        // null, and the next lookup throws.
        rowView = fragment.sheetView.findViewById(rowId);
        colorView = rowView.findViewById(colorId);
        accentView = rowView.findViewById(iconId);
        secondaryView = rowView.findViewById(labelId);
        checkView = accentView;
    }

    public static int parseColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot read.
        return Color.parseColor(color);
    }
}
