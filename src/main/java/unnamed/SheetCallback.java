/*
 * Clears the login screen password field's error when the bottom sheet becomes hidden; slide
 * events are ignored.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import ru.quarodex.andgalaxy.activities.AcGalaxyLogin;

/** Watches the login screen's bottom sheet; once hidden, the code field's error is cleared. */
public final class SheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final int mode;
    public final Object target;

    public SheetCallback(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        // target is cast without a check, so it must be an AcGalaxyLogin, or the first state
        // change throws ClassCastException.
        AcGalaxyLogin activity = (AcGalaxyLogin) target;
        // The null check on the field lets the callback fire before the field is set without
        // failing.
        if (newState == BottomSheetBehavior.STATE_HIDDEN && activity.passwordField != null) {
            activity.passwordField.setError(null);
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
