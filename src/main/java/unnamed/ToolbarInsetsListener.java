/*
 * Toolbar insets listener that adds the status bar's height to the saved minimum and fixed
 * heights, then hands the view and the insets to the material callback.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;

/**
 * Grows the toolbar by the status bar's height from the heights it had before any insets, then
 * lets the callback place its content.
 */
public final class ToolbarInsetsListener implements OnApplyWindowInsetsListener {
    public final ViewUtils.OnApplyWindowInsetsListener callback;
    public final int minimumHeight;
    public final int height;

    public ToolbarInsetsListener(ViewUtils.OnApplyWindowInsetsListener callback, int minimumHeight, int height) {
        this.callback = callback;
        this.minimumHeight = minimumHeight;
        this.height = height;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
        // Adding to the saved heights instead of the current ones stops repeated inset passes from
        // stacking up; for example, 147 plus a 63 px bar gives 210.
        view.setMinimumHeight(this.minimumHeight + bars.top);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Only a fixed height is grown, since MATCH_PARENT and WRAP_CONTENT are negative and stay
        // as they are.
        if (this.height > 0) {
            params.height = this.height + bars.top;
        }
        view.setLayoutParams(params);
        // The callback gets zero relative padding and the insets unchanged, and its result is what
        // this listener returns.
        return this.callback.onApplyWindowInsets(view, insets, new ViewUtils.RelativePadding(0, 0, 0, 0));
    }
}
