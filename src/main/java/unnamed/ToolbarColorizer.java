/*
 * Applies a palette to the toolbar at once by parsing each colour string and setting the
 * background, the text colours and the icon tints.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** Colours the planet screen's toolbar: its background, title texts and icon buttons. */
public final class ToolbarColorizer extends ThemeListenerBase {
    public ImageView browserButton;
    public View toolbar;
    public TextView title;
    public TextView subtitle;
    public TextView extraText;
    public ImageView menuButton;
    public ImageView avatar;

    @Override
    public final void onStyleChanged(ColorTheme theme, boolean dark, int animationDuration) {
        // Every view used here must be set beforehand, and an unparsable colour string makes
        // Color.parseColor throw.
        toolbar.setBackgroundColor(Color.parseColor(theme.headerColor));
        title.setTextColor(Color.parseColor(theme.titleColor));
        int subtitleColor = Color.parseColor(theme.subtitleColor);
        subtitle.setTextColor(subtitleColor);
        extraText.setTextColor(subtitleColor);
        // SRC_IN paints each icon's shape in one colour, and the avatar keeps its own colours.
        int iconColor = Color.parseColor(theme.iconColor);
        browserButton.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
        menuButton.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
    }
}
