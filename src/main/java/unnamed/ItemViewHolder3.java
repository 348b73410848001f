/*
 * A mutable holder whose icon, title and item start as null until a row's views and menu item are
 * stored in it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import ru.quarodex.andgalaxy.http.BrowserMenuItem;

/** The views of one TitleListAdapter row and the menu item it shows. */
public final class ItemViewHolder3 {
    public ImageView icon;
    public TextView title;
    public BrowserMenuItem item;
}
