/*
 * Sizes and opens a SheetDialog's bottom sheet when the dialog is shown. It reads a top inset from
 * an insets listener and takes screen metrics from the owner's resources. From these it derives a
 * height and width limit and pushes them into the sheet behavior, then requests the expanded
 * state.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final SheetOwner owner;

    public BottomSheetShowListener(SheetOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onShow(DialogInterface i) {
        // Dialogs of any other type are ignored, as is one without the sheet view.
        final SheetDialog dialog = i instanceof SheetDialog ? (SheetDialog) i : null;
        if (dialog == null) return;
        final View bottomSheet = dialog.findViewById(2131362601);
        if (bottomSheet == null) return;
        final var holder = new InsetsHolder();
        final var wil = new InsetsListener(holder, bottomSheet, 1);
        bottomSheet.setOnApplyWindowInsetsListener(wil);
        bottomSheet.requestApplyInsets();

        final int topInset = holder.value;
        final int screenHeight = owner.l().getDisplayMetrics().heightPixels;
        // The height limit is 90% of what remains below the inset; for example, 2000 px with a 100
        // px inset gives (2000 - 100) * 0.9 = 1710.
        final int maxVisibleHeight = (int) ((screenHeight - topInset) * 0.9);
        // In landscape the width is capped at 70% of the screen width (1920 px gives 1344); in
        // portrait the full width is kept.
        final int maxVisibleWidth = owner.l().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? (int) (owner.l().getDisplayMetrics().widthPixels * 0.7) : owner.l().getDisplayMetrics().widthPixels;

        // The behavior is created on demand, so it exists before the fields below are written.
        if (dialog.behavior == null)
            dialog.createBehavior();
        final var behavior = dialog.behavior;
        behavior.M(0, false);
        behavior.L(true);
        behavior.l = maxVisibleWidth;
        behavior.m = maxVisibleHeight;
        behavior.N(BottomSheetBehavior.STATE_EXPANDED);
        behavior.K = true;
    }
}
