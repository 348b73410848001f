/*
 * Single-method contract whose padding Rect lets repeated inset passes start from the original
 * values instead of adding on top of each other.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;

/**
 * Applies window insets to a view, given the view's own padding (or margins) as they were before
 * any insets; returns the insets to pass on.
 */
public interface PaddingListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, Rect padding);
}
