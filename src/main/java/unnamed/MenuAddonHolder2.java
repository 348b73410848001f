/*
 * The fields are public, mutable and null until set; the holder does no binding itself, so its
 * users fill and read them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import ru.quarodex.andgalaxy.planet.MenuAddonItem;

/** The views of one MenuAddonAdapter row (a switch row, or an icon, text, arrow and tag row) and the item it shows. */
public final class MenuAddonHolder2 {
    public TextView textView;
    public SwitchCompat switchView;
    public ImageView iconView;
    public ImageView arrowView;
    public TextView tagView;
    public MenuAddonItem item;
}
