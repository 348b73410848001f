/*
 * Click handler for a ConfirmDialogFragment's buttons. The fragment is dismissed on every click,
 * whatever the kind and whether or not a listener is set.
 */
package unnamed;

import android.view.View;

/**
 * Button handler of a ConfirmDialogFragment: kind 0 (cancel) only dismisses; any other kind (ok)
 * tells the listener with the request id and the check box state, then dismisses.
 */
public final class ConfirmDialogButtonListener implements View.OnClickListener {
    public final ConfirmDialogFragment dialog;
    public final int kind;

    public ConfirmDialogButtonListener(ConfirmDialogFragment dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ConfirmDialogFragment dialog = this.dialog;
        if (this.kind != 0) {
            DialogListener listener = dialog.listener;
            if (listener != null) {
                // A missing check box counts as unchecked, so a dialog built without one always
                // passes false.
                listener.requestStoragePermission(dialog.requestId, dialog.checkBox != null && dialog.checkBox.isChecked());
            }
        }
        // The dismiss runs after the listener call, so the listener can still read the fragment's
        // fields.
        dialog.dismiss();
    }
}
