/*
 * Click handler for a confirmation dialog's buttons. It reports its kind to the dialog's host as a
 * boolean answer and then dismisses the dialog.
 */
package unnamed;

import android.view.View;

/**
 * The buttons of a ConfirmationDialogFragment: kind 0 (OK) answers the host's confirmation with
 * true, kind 1 (Cancel) with false; either closes the dialog.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final ConfirmationDialogFragment fragment;
    public final int kind;

    public ButtonClickListener(ConfirmationDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // With no host attached, the answer is dropped, but the dialog still closes.
        ToolbarHost host = this.fragment.hostActivity;
        if (host != null) {
            // Any kind other than 0 counts as a refusal, so kind 1 sends false.
            host.onCallback(this.kind == 0);
        }
        this.fragment.dismiss();
    }
}
