/*
 * A one-shot listener for views that need insets dispatched once they are in a window.
 */
package unnamed;

import android.view.View;

// Asks once for insets when the view gets attached.
public final class InsetsAttachListener implements View.OnAttachStateChangeListener {
    public final int kind;

    public InsetsAttachListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        // Removed first, so attaching the view again does not ask a second time.
        view.removeOnAttachStateChangeListener(this);
        view.requestApplyInsets();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
