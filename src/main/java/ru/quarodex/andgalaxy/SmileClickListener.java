/*
 * There is one listener per smile button, and each carries its own code string.
 */
package ru.quarodex.andgalaxy;

import android.view.View;
import android.widget.EditText;

/** Appends a smile's code to the input dialog's text. */
final class SmileClickListener implements View.OnClickListener {
    private final GalaxyScreen screen;
    private final String code;

    SmileClickListener(final GalaxyScreen screen, final String code) {
        this.screen = screen;
        this.code = code;
    }

    @Override
    public void onClick(final View v) {
        final EditText field = (EditText) screen.inputDialog.findViewById(R.id.input_dialog);
        // Focus comes first so the field, and through FocusListener the keyboard, is active.
        // append adds at the end rather than at the cursor; for example, "hi" plus ":)" gives
        // "hi:)".
        field.requestFocus();
        field.getText().append(code);
    }
}
