/*
 * Runs once per posted message. A null pendingText shows no toast, but the clear still runs, so
 * the pending text is reset either way.
 */
package ru.quarodex.andgalaxy;

import android.widget.Toast;

/** Shows the text the game sent through setText2, then clears it (the screen's setTextRunnable). */
final class ClearTextRunnable implements Runnable {
    private final GalaxyScreen screen;

    ClearTextRunnable(final GalaxyScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        if (screen.pendingText != null)
            Toast.makeText(screen, screen.pendingText, Toast.LENGTH_LONG).show();
        GalaxyScreen.clearPendingText(screen);
    }
}
