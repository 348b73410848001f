/*
 * One listener class serves both buttons of a ConfirmationDialog, told apart by kind. It reports
 * the choice to the host first, then dismisses.
 */
package unnamed;

import android.view.View;

/**
 * The buttons of a ConfirmationDialog: kind 1 (OK) answers the host's confirmation with true, the
 * others (Cancel) with false; then the dialog closes.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final ConfirmationDialog dialog;
    public final int kind;

    public ConfirmClickListener(ConfirmationDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // A dialog without a host still closes, but no answer is delivered.
        ToolbarHost host = this.dialog.hostActivity;
        if (host != null) {
            host.onCallback(this.kind == 1);
        }
        // Dismissing after the callback means the host receives the answer while the dialog is
        // still showing.
        if (this.dialog.dialog != null) {
            this.dialog.dialog.dismiss();
        }
    }
}
