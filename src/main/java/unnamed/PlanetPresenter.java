/*
 * One method that takes a view, its insets and the padding it had before insets, and returns the
 * insets for the next handler.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;

/**
 * Applies window insets to a view of the planet screen, given the view's padding as it was before
 * any insets; returns the insets to pass on.
 */
public interface PlanetPresenter {
    WindowInsetsCompat applyInsets(View view, WindowInsetsCompat insets, Rect padding);
}
