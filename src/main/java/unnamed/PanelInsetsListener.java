/*
 * Sizes the bottom panel from stored base values each time insets arrive. The minimum height,
 * height and side margins get the navigation bar insets added, and the bottom padding becomes the
 * bar's bottom inset. The insets then go to the callback with zero relative padding. Because each
 * pass starts from the stored bases and not from the view's current values, repeated inset passes
 * never stack.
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
 * Grows the bottom panel by the navigation bar's height from the heights and margins it had before
 * any insets, then hands the insets to the callback.
 */
public final class PanelInsetsListener implements OnApplyWindowInsetsListener {
    public final ViewUtils.OnApplyWindowInsetsListener callback;
    public final int minimumHeight;
    public final int height;
    public final Rect margins;

    public PanelInsetsListener(ViewUtils.OnApplyWindowInsetsListener callback, int minimumHeight, int height, Rect margins) {
        this.callback = callback;
        this.minimumHeight = minimumHeight;
        this.height = height;
        this.margins = margins;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
        view.setMinimumHeight(this.minimumHeight + bars.bottom);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A non-positive stored height, such as the MATCH_PARENT or WRAP_CONTENT constants, leaves
        // params.height as it is. For example, height 56 with a bottom inset of 48 becomes 104.
        if (this.height > 0) {
            params.height = this.height + bars.bottom;
        }
        // Only margin-capable params get side margins; top and bottom margins keep their values.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
            marginParams.leftMargin = this.margins.left + bars.left;
            marginParams.rightMargin = this.margins.right + bars.right;
        }
        view.setLayoutParams(params);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bars.bottom);
        return this.callback.onApplyWindowInsets(view, insets, new ViewUtils.RelativePadding(0, 0, 0, 0));
    }
}
