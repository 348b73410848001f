/*
 * Resolves colors and color state lists from the current theme and checks that a view's context
 * uses an AppCompat theme. The disabled color prefers a stateful theme color list and otherwise
 * scales the theme color's alpha by the theme's disabled alpha. Resolution reuses a single-element
 * attribute array and a per-thread TypedValue.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

public abstract class ThemeUtils {
    /**
     * A negative attribute id in a state set matches when that state is absent.
     */
    public static final int[] DISABLED_STATE_SET = {-16842910};
    public static final int[] FOCUSED_STATE_SET = {16842908};
    public static final int[] PRESSED_STATE_SET = {16842919};
    public static final int[] CHECKED_STATE_SET = {16842912};
    public static final int[] EMPTY_STATE_SET = new int[0];
    /**
     * Holds one TypedValue per thread, created on first use in getDisabledThemeAlphaColor.
     */
    public static final ThreadLocal tlTypedValue = new ThreadLocal<>();
    /**
     * Single-element attribute array reused by each lookup instead of being allocated per call.
     */
    public static final int[] TEMP_ARRAY = new int[1];

    public static void checkAppCompatTheme(View view, Context context) {
        // The TypedArray is recycled in finally even if the check throws; a missing attribute is
        // only logged.
        TypedArray ta = context.obtainStyledAttributes(androidx.appcompat.R.styleable.AppCompatTheme);
        try {
            if (!ta.hasValue(androidx.appcompat.R.styleable.AppCompatTheme_windowActionBar)) {
                Log.e("ThemeUtils", "View " + String.valueOf(view.getClass()) + " is an AppCompat widget that can only be used with a Theme.AppCompat theme (or descendant).");
            }
        } finally {
            ta.recycle();
        }
    }

    /**
     * Example: theme color alpha 255 with disabled alpha 0.5 gives round(127.5) = 128 as the new
     * alpha, with the color's RGB kept.
     */
    public static int getDisabledThemeAlphaColor(Context context, int n) {
        ColorStateList csl = getThemeColorStateList(context, n);
        // A stateful list already defines a disabled color, falling back to its default color when
        // no state matches.
        if (csl != null && csl.isStateful()) {
            return csl.getColorForState(DISABLED_STATE_SET, csl.getDefaultColor());
        }
        TypedValue tv = (TypedValue) tlTypedValue.get();
        if (tv == null) {
            tv = new TypedValue();
            tlTypedValue.set(tv);
        }

        context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, tv, true);
        float disabledAlpha = tv.getFloat();
        int baseColor = getThemeAttrColor(context, n);
        int alphaFromBase = Math.round(Color.alpha(baseColor) * disabledAlpha);
        return androidx.core.graphics.ColorUtils.setAlphaComponent(baseColor, alphaFromBase);
    }

    public static int getThemeAttrColor(Context context, int attr) {
        TEMP_ARRAY[0] = attr;
        TypedArray a = context.obtainStyledAttributes(null, TEMP_ARRAY);

        int color;
        try {
            // An unset attribute yields color 0.
            color = a.getColor(0, 0);
        } finally {
            a.recycle();
        }

        return color;
    }

    public static ColorStateList getThemeColorStateList(Context context, int attr) {
        int[] tempArray = TEMP_ARRAY;
        tempArray[0] = attr;
        TypedArray a = context.obtainStyledAttributes(null, tempArray);

        try {
            // A color resource id is resolved through AppCompatResources first; otherwise the
            // TypedArray's own list is returned, which may be null.
            if (a.hasValue(0)) {
                int resourceId = a.getResourceId(0, 0);
                if (resourceId != 0) {
                    ColorStateList csl = androidx.appcompat.content.res.AppCompatResources.getColorStateList(context, resourceId);
                    if (csl != null) {
                        return csl;
                    }
                }
            }
            return a.getColorStateList(0);
        } finally {
            a.recycle();
        }
    }
}
