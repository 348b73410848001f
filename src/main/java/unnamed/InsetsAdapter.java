package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/**
 * Applies window insets to a view through DispatchCallback; kind 0 (the browser bottom sheet) and
 * kind 1 (the confirmation dialog's card) set the view's margins to the margins it had when inflated
 * (rect) plus the system bars' insets.
 */
public final class InsetsAdapter {
    public final int kind;

    public InsetsAdapter(int kind) {
        this.kind = kind;
    }

    public Object adaptInsets(View view, WindowInsetsCompat insets, Rect rect) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(rect.left + bars.left, rect.top + bars.top, rect.right + bars.right, rect.bottom + bars.bottom);
            view.setLayoutParams(layoutParams);
        }
        return insets;
    }
}
