/*
 * Indeterminate progress dialog hosted in a fragment. Its message comes from the fragment
 * arguments, and the listener set from outside is called after the fragment's own dismiss
 * handling.
 */
package ru.quarodex.andgalaxy.dialogs;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/** A wait indicator with an optional title (argument "title"); tells its listener when dismissed. */
public class WaitingDialog extends DialogFragment {
    /**
     * Held only in this field and not in the arguments, so a dialog that the fragment manager
     * recreates has no listener until one is set again.
     */
    private DialogInterface.OnDismissListener onDismissListener;

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        onDismissListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(requireContext());
        dialog.setIndeterminate(true);
        // requireArguments throws when no arguments were set. A missing title key gives an empty
        // message.
        dialog.setMessage(requireArguments().getString("title", ""));
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}
