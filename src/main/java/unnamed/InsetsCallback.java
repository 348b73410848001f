package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;

/**
 * Insets handling of the planet screen's views, picked by kind: 8 keeps the emoji grid above the
 * navigation bar, 9 keeps the browser sheet clear of the status bar, 10 pads the root left and right
 * for side bars and cutouts, 11 keeps the swipe-refresh layout's content clear of the side bars,
 * 12 puts the toolbar's content under the status bar.
 */
public final class InsetsCallback implements OnApplyWindowInsetsListener, ViewUtils.OnApplyWindowInsetsListener {
    public final int kind;

    public InsetsCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        view.setPadding(bars.left, view.getPaddingTop(), bars.right, view.getPaddingBottom());
        return insets;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding padding) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        switch (this.kind) {
            case 8:
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), padding.bottom + bars.bottom);
                break;
            case 9:
                view.setPadding(view.getPaddingLeft(), padding.top + bars.top, view.getPaddingRight(), view.getPaddingBottom());
                break;
            case 11:
                view.setPadding(padding.start + bars.left, view.getPaddingTop(), padding.end + bars.right, view.getPaddingBottom());
                break;
            default:
                view.setPadding(view.getPaddingLeft(), padding.top + bars.top, view.getPaddingRight(), view.getPaddingBottom());
                break;
        }
        return insets;
    }
}
