/*
 * OK handler for the input dialog: it reads the field, sends the text to the engine, then clears
 * the input state and closes the dialog.
 */
package ru.quarodex.andgalaxy;

import android.view.View;
import android.widget.EditText;

/** Hands the edited text to the engine and closes the input dialog. */
final class OkClickListener implements View.OnClickListener {
    private final GalaxyScreen screen;

    OkClickListener(final GalaxyScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(final View v) {
        final EditText field = (EditText) screen.inputDialog.findViewById(R.id.input_dialog);
        // The text reaches the engine before the state is cleared; an empty field is still sent,
        // as an empty string.
        GameCore.engine.setText(field.getText().toString());
        GalaxyScreen.clearInputState(screen);
        screen.dismissDialog(0);
    }
}
