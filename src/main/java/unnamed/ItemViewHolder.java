/*
 * Groups a row's root view, divider, three image views and three text views in public fields for
 * callers to assign and read.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder {
    public ImageView avatarImage;
    public ImageView badgeImage;
    public View divider;
    public ImageView iconImage;
    public View rootView;
    public TextView subtitleText;
    public TextView timeText;
    public TextView titleText;
}
