/*
 * Handles taps on a two-button toggle in ToggleFragment: mode 0 serves the left button and selects
 * key 12, and any other mode serves the right button and selects key 29. A tap on the side that is
 * already selected does nothing. Otherwise the adapter navigates to the new key, and the tapped
 * button gets the toggle background tinted from the owner's palette plus the palette text color.
 * The other button loses its background, and its text color is the palette text color minus a
 * constant.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

public final class ThemeToggleListener implements View.OnClickListener {
    public final ToggleFragment owner;
    public final int mode;

    public ThemeToggleListener(ToggleFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ToggleFragment host = owner;
        switch (mode) {
            case 0:
                if (host.adapter.selectedKey != 12) {
                    this.owner.adapter.navigateTo(12);
                    // The background must be set before getBackground is called, so the cast reads
                    // the newly inflated drawable. That resource has to be a RippleDrawable with
                    // the menu_toggle_layer and menu_toggle_border layers, or the cast or the tint
                    // calls below throw.
                    this.owner.leftButton.setBackgroundResource(2131230946);
                    RippleDrawable ripple1 = (RippleDrawable) this.owner.leftButton.getBackground();
                    Drawable layer1 = ripple1.findDrawableByLayerId(R.id.menu_toggle_layer);
                    // SRC_IN recolors each layer's shape with the palette color. Color.parseColor
                    // throws IllegalArgumentException on a palette string it cannot parse.
                    layer1.setColorFilter(Color.parseColor(this.owner.palette.fillColor), PorterDuff.Mode.SRC_IN);
                    ripple1.findDrawableByLayerId(R.id.menu_toggle_border).setColorFilter(Color.parseColor(this.owner.palette.borderColor), PorterDuff.Mode.SRC_IN);
                    // The ripple highlight uses the same fill color as the tinted layer.
                    ripple1.setColor(ColorStateList.valueOf(Color.parseColor(this.owner.palette.fillColor)));
                    this.owner.leftButton.setTextColor(Color.parseColor(this.owner.palette.textColor));
                    this.owner.rightButton.setBackgroundResource(0);
                    this.owner.rightButton.setTextColor(Color.parseColor(this.owner.palette.textColor) - 1291845632);
                }
                break;
            default:
                if (host.adapter.selectedKey != 29) {
                    host.adapter.navigateTo(29);
                    this.owner.leftButton.setBackgroundResource(0);
                    this.owner.leftButton.setTextColor(Color.parseColor(this.owner.palette.textColor) - 1291845632);
                    this.owner.rightButton.setBackgroundResource(2131230946);
                    RippleDrawable ripple2 = (RippleDrawable) this.owner.rightButton.getBackground();
                    Drawable layer2 = ripple2.findDrawableByLayerId(R.id.menu_toggle_layer);
                    layer2.setColorFilter(Color.parseColor(this.owner.palette.fillColor), PorterDuff.Mode.SRC_IN);
                    ripple2.findDrawableByLayerId(R.id.menu_toggle_border).setColorFilter(Color.parseColor(this.owner.palette.borderColor), PorterDuff.Mode.SRC_IN);
                    ripple2.setColor(ColorStateList.valueOf(Color.parseColor(this.owner.palette.fillColor)));
                    this.owner.rightButton.setTextColor(Color.parseColor(this.owner.palette.textColor));
                }
                break;
        }
    }
}
