/*
 * Implementations compute from the margins given, not the view's current ones, so repeated inset
 * passes do not add up.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;

/**
 * Applies window insets to a view's margins, given the margins as they were before any insets;
 * returns the insets to pass on.
 */
public interface MarginListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, Rect margins);
}
