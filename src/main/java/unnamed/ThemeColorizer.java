/*
 * Colors a menu panel from a ColorTheme: first the root background, then each row's ripple
 * background, icon tint and title color. Changes apply at once, or through ARGB animators when a
 * duration is given. In mode 1, colors stored by setAccentColor or the other override fields
 * replace the theme's values. Each apply begins with cancelAnimations before any color is chosen.
 */
package unnamed;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public final class ThemeColorizer extends ThemeListenerBase {
    public View rootView;
    public Window window;
    public ArrayList rows;
    public ColorSwitcher colorSwitcher;
    public int mode;
    public boolean hidden;

    public int textColor;
    public boolean hasTextColor;
    public boolean hasTintColor;
    public int tintBackgroundColor;
    public int accentColor;
    public boolean hasBaseColor;
    public int baseColor;
    public boolean animating;

    public final void setAccentColor(int tintDelay, String accentColorHex) {
        hasTintColor = true;
        // Color.parseColor throws IllegalArgumentException if the hex string is malformed.
        accentColor = Color.parseColor(accentColorHex);
        int hexLength = accentColorHex.length();
        // A string longer than 7 characters is treated as #AARRGGBB, so both the # and the alpha
        // byte are skipped. For example, #FF336699 and #336699 both give 336699.
        String hexWithoutAlpha = accentColorHex.substring(hexLength > 7 ? 3 : 1);
        // Prefixing #1a keeps the same RGB with alpha 0x1a, so #336699 becomes #1a336699.
        tintBackgroundColor = Color.parseColor("#1a".concat(hexWithoutAlpha));
        rootView.post(new ColorRunnable(this, tintDelay, 1));
    }

    public final void applyColors(ColorTheme t, int animationDuration) {
        ArrayList rows = this.rows;
        View rootView = this.rootView;

        cancelAnimations();

        int baseColor;

        // Stored override colors apply only in mode 1 and only once their flag is set; otherwise
        // the theme's value is parsed.
        if (mode == 1 && hasBaseColor) {
            baseColor = this.baseColor;
        } else {
            baseColor = Color.parseColor(t.baseColor);
        }

        if (animationDuration == 0) {
            rootView.setBackgroundColor(baseColor);
        } else {
            // The background must be a ColorDrawable or absent, and with none the animation starts
            // from 0, fully transparent.
            ColorDrawable background = (ColorDrawable) rootView.getBackground();
            int currentColor = background == null ? 0 : background.getColor();

            ValueAnimator colorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), currentColor, baseColor);
            colorAnimator.setDuration(animationDuration);
            colorAnimator.addUpdateListener(new StyleAnimationListener(this, 1));

            registerAnimator(colorAnimator);
            colorAnimator.start();
        }

        int tintBackgroundColor;
        if (mode == 1 && hasTintColor) {
            tintBackgroundColor = this.tintBackgroundColor;
        } else {
            // Uses the same alpha 0x1a derivation as setAccentColor, applied to the theme's
            // accent.
            int accentColor = Color.parseColor("#1a".concat(t.accentColor.substring(t.accentColor.length() > 7 ? 3 : 1)));
            tintBackgroundColor = accentColor;
        }

        int tintColor;
        if (mode == 1 && hasTintColor) {
            tintColor = this.accentColor;
        } else {
            int accentColor = Color.parseColor(t.accentColor);
            tintColor = accentColor;
        }

        int textColor;
        if (mode == 1 && hasTextColor) {
            textColor = this.textColor;
        } else {
            // Without an override, titles use the theme's accent color, the same as icons.
            int accentColor = Color.parseColor(t.accentColor);
            textColor = accentColor;
        }

        for (int i = 0; i < rows.size(); i++) {
            MenuAddonHolder row = (MenuAddonHolder) rows.get(i);
            View itemView = row.rootView;
            TextView label = row.title;
            ImageView icon = row.icon;

            // Every row gets a fresh ripple background on each apply, built with 34 dp converted
            // to pixels.
            itemView.setBackground(ViewCompatUtils.createRippleDrawable(0, tintBackgroundColor, DisplayUtils.dpToPx(rootView.getContext(), 34)));

            if (animationDuration == 0) {
                // Cancelling a row's running animators stops them from producing further updates
                // after the direct color set below.
                if (row.iconAnimator != null) {
                    row.iconAnimator.cancel();
                }
                icon.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);

                if (row.titleAnimator != null) {
                    row.titleAnimator.cancel();
                }
                label.setTextColor(textColor);
            } else {
                // the icon's last applied color is kept in its tag
                Object iconColorTag = icon.getTag();
                // A missing tag starts the icon animation from 0.
                int currentIconColor = iconColorTag == null ? 0 : ((Integer) iconColorTag).intValue();

                ValueAnimator iconColorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), currentIconColor, tintColor);
                iconColorAnimator.setDuration(animationDuration);
                iconColorAnimator.addUpdateListener(new RowAnimationListener(row, 2));

                registerAnimator(iconColorAnimator);
                iconColorAnimator.start();
                row.iconAnimator = iconColorAnimator;

                // The title animates from its current default text color.
                int currentTextColor = label.getTextColors().getDefaultColor();
                ValueAnimator textColorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), currentTextColor, textColor);
                textColorAnimator.setDuration(animationDuration);
                textColorAnimator.addUpdateListener(new RowAnimationListener(row, 3));

                registerAnimator(textColorAnimator);
                textColorAnimator.start();
                row.titleAnimator = textColorAnimator;
            }

            // Stored after both branches, so the next animated apply starts from this target color
            // even if the animation was cut short.
            icon.setTag(tintColor);
        }
    }

    @Override
    public final void onStyleChanged(ColorTheme t, boolean z, int animationDuration) {
        // The boolean argument is ignored, and only the theme and duration are used.
        applyColors(t, animationDuration);
    }
}
