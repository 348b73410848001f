/*
 * Keeps a bottom sheet's content clear of the status bar. On every state change and every slide
 * frame, it works out how far the sheet's top lies inside the top system inset and adds that
 * amount to the sheet's starting top padding.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * A bottom sheet dialog's edge-to-edge callback (material's BottomSheetDialog.EdgeToEdgeCallback,
 * not public): while the sheet reaches under the status bar it pads its top by the part it covers.
 */
public final class EdgeCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final WindowInsetsCompat insets;
    /**
     * Captured once at construction, so repeated updates start from this value instead of growing
     * the padding each time.
     */
    public final int originalTopPadding;
    public Window window;

    public EdgeCallback(View bottomSheet, WindowInsetsCompat insets) {
        this.insets = insets;
        this.originalTopPadding = bottomSheet.getPaddingTop();
    }

    /** The dialog's window the sheet is shown in. */
    public void attachWindow(Window window) {
        this.window = window;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        setPaddingForPosition(bottomSheet);
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        setPaddingForPosition(bottomSheet);
    }

    private void setPaddingForPosition(View bottomSheet) {
        int insetTop = insets.getSystemWindowInsetTop();
        // Example: with an inset of 24 px and the sheet top at 10 px, the extra padding is 14 px.
        // With the top at 24 px or lower, the extra is 0.
        int top = bottomSheet.getTop() < insetTop ? insetTop - bottomSheet.getTop() : 0;
        // Only the top padding changes; the other three sides are passed back unchanged.
        bottomSheet.setPadding(bottomSheet.getPaddingLeft(), originalTopPadding + top, bottomSheet.getPaddingRight(), bottomSheet.getPaddingBottom());
    }
}
