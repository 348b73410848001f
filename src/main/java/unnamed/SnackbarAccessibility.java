/*
 * Bottom bar subclass that, besides the base setup, keeps the system AccessibilityManager.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.snackbar.SnackbarContentLayout;

public final class SnackbarAccessibility extends BottomBarBase {

    public static final int[] ACCESSIBILITY_ATTRS = {2130969897, 2130969900};
    public final AccessibilityManager accessibilityManager;

    public SnackbarAccessibility(Context context, ViewGroup viewGroup, SnackbarContentLayout snackbarContentLayout, SnackbarContentLayout snackbarContentLayout2) {
        super(context, viewGroup, snackbarContentLayout, snackbarContentLayout2);
        // The manager is looked up through the parent view group's context rather than the context
        // argument, so this line fails if viewGroup is null.
        this.accessibilityManager = (AccessibilityManager) viewGroup.getContext().getSystemService("accessibility");
    }
}
