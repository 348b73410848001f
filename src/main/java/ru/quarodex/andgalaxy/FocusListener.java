/*
 * Focus listener for the input dialog's text field; it acts only when the field gains focus.
 */
package ru.quarodex.andgalaxy;

import android.view.View;
import android.view.WindowManager;

/** Opens the soft keyboard with the dialog once its field gets focus. */
final class FocusListener implements View.OnFocusChangeListener {
    private final GalaxyScreen screen;

    FocusListener(final GalaxyScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onFocusChange(final View v, final boolean hasFocus) {
        // Losing focus changes nothing, and the always-visible keyboard mode stays on the dialog's
        // window once set.
        if (hasFocus)
            screen.inputDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
