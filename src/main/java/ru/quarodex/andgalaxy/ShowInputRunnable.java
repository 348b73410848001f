/*
 * Asks the input method manager to show the keyboard. toggleSoftInput toggles, so if the keyboard
 * is already up this call may hide it.
 */
package ru.quarodex.andgalaxy;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/** Shows the soft keyboard (the screen's showInputRunnable, posted by refreshView()). */
final class ShowInputRunnable implements Runnable {
    private final GalaxyScreen screen;

    ShowInputRunnable(final GalaxyScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        final InputMethodManager imm = (InputMethodManager) screen.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, and in that case nothing happens.
        if (imm != null) imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
}
