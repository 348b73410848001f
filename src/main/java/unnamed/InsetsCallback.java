/*
 * Every handler returns the insets it got, so they still reach children and later listeners. The
 * RelativePadding and Rect handlers add the bars to padding or margins saved at inflation, not to
 * current values, so a repeated dispatch replaces the earlier result instead of adding to it.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;

/**
 * Insets handling of the planet screen's views, picked by kind: 8 keeps the emoji grid above the
 * navigation bar, 9 keeps the browser sheet clear of the status bar, 10 pads the root left and right
 * for side bars and cutouts, 11 keeps the swipe-refresh layout's content clear of the side bars,
 * 12 puts the toolbar's content under the status bar. Kinds 0 (the browser bottom sheet) and 1 (the
 * confirmation dialog's card) go through {@link #adaptInsets}, and so does kind 28 (the confirmation
 * sheet's card) and 19 (the user list sheet's root) as a {@link MarginListener}.
 */
public final class InsetsCallback implements OnApplyWindowInsetsListener, ViewUtils.OnApplyWindowInsetsListener, MarginListener, PaddingListener {
    public final int kind;

    public InsetsCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // This handler ignores kind. Cutouts count here, so a notch on a side widens that side's
        // padding.
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        view.setPadding(bars.left, view.getPaddingTop(), bars.right, view.getPaddingBottom());
        return insets;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding padding) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        switch (this.kind) {
            case 8:
                // Kind 8 example: a saved bottom padding of 12 with a 48 px navigation bar gives
                // 60.
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), padding.bottom + bars.bottom);
                break;
            case 9:
                view.setPadding(view.getPaddingLeft(), padding.top + bars.top, view.getPaddingRight(), view.getPaddingBottom());
                break;
            case 11:
                // Kind 11 example: a saved start padding of 8 and a 24 px left bar give a left
                // padding of 32.
                view.setPadding(padding.start + bars.left, view.getPaddingTop(), padding.end + bars.right, view.getPaddingBottom());
                break;
            // Kind 12, and any kind not listed, takes this top-padding branch, the same as case 9.
            default:
                view.setPadding(view.getPaddingLeft(), padding.top + bars.top, view.getPaddingRight(), view.getPaddingBottom());
                break;
        }
        return insets;
    }

    /**
     * Sets the view's margins to the margins it had when inflated (rect) plus the system bars'
     * insets.
     */
    public Object adaptInsets(View view, WindowInsetsCompat insets, Rect rect) {
        // Only system bars count here, not display cutouts as in the padding handlers.
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Views whose layout params carry no margins are left alone, though the insets are still
        // returned.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(rect.left + bars.left, rect.top + bars.top, rect.right + bars.right, rect.bottom + bars.bottom);
            // Setting the params again makes the parent lay the view out with the new margins.
            view.setLayoutParams(layoutParams);
        }
        return insets;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, Rect margins) {
        if (kind == 6) { // the theme sheet's padding (as a PaddingListener): keeps it above the navigation bar
            view.setPadding(margins.left, margins.top, margins.right, margins.bottom + insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom);
            return insets;
        }
        // Here margins holds the view's saved margins, and adaptInsets adds the bars to them.
        return (WindowInsetsCompat) adaptInsets(view, insets, margins);
    }
}
