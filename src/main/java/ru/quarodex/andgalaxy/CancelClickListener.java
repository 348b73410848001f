/*
 * Cancel handler for the input dialog. It clears the screen's input state and then dismisses
 * dialog 0, like the OK handler but without the setText call.
 */
package ru.quarodex.andgalaxy;

import android.view.View;

/** Closes the input dialog without giving the engine any text. */
final class CancelClickListener implements View.OnClickListener {
    private final GalaxyScreen screen;

    CancelClickListener(final GalaxyScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(final View v) {
        GalaxyScreen.clearInputState(screen);
        screen.dismissDialog(0);
    }
}
