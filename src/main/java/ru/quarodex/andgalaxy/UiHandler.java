/*
 * Bound to the main looper rather than the creating thread's looper, so work posted from any
 * thread runs on the UI thread.
 */
package ru.quarodex.andgalaxy;

import android.os.Handler;
import android.os.Looper;

/** Runs the screen's posted work on the main thread. */
final class UiHandler extends Handler {
    private final GalaxyScreen screen;

    UiHandler(final GalaxyScreen screen) {
        super(Looper.getMainLooper());
        this.screen = screen;
    }
}
