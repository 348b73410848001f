/*
 * Must run on the UI thread, with the input dialog's field present.
 */
package ru.quarodex.andgalaxy;

import android.widget.EditText;

/** Puts the pending object's text into the input dialog's field, then clears it (the screen's setObjectRunnable). */
final class SetTextRunnable implements Runnable {
    private final GalaxyScreen screen;

    SetTextRunnable(final GalaxyScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        if (screen.pendingObject != null) {
            final EditText field = (EditText) screen.inputDialog.findViewById(R.id.input_dialog);
            field.setText(screen.pendingObject.text);
            // Moves the cursor to the end so that typing appends; for example, text of length 5
            // puts the cursor at 5.
            field.setSelection(field.getText().length());
        }
        // Cleared even when nothing was pending.
        GalaxyScreen.clearPendingObject(screen);
    }
}
