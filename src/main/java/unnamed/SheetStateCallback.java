/*
 * Sets the sheet's state to 1 and hides the scrim once the sheet is hidden, and ties the scrim's
 * alpha to the slide.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** Marks the browser sheet closed once it is dragged away, and fades its scrim with the slide. */
public final class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BrowserSheet sheet;
    public final PlanetCallbacks callback;

    public SheetStateCallback(BrowserSheet sheet, PlanetCallbacks callback) {
        this.sheet = sheet;
        this.callback = callback;
    }

    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            sheet.state = 1;
            sheet.scrim.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
        // slideOffset runs from -1 (hidden) through 0 (collapsed) to 1, so alpha is 1 + offset
        // clamped to 0..1; -0.25 gives 0.75, and any positive offset gives 1.
        sheet.scrim.setAlpha(Math.max(0.0F, Math.min(1.0F, 1.0F + slideOffset)));
    }
}
