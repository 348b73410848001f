/*
 * Builds a GET_CONTENT request for any MIME type, limited to openable content. The picked item
 * returns to the screen's onActivityResult with request code 666.
 */
package ru.quarodex.andgalaxy;

import android.content.Intent;

/** Lets the user pick a file for the game; the result comes back as request 666. */
final class SetFileRunnable implements Runnable {
    private final GalaxyScreen screen;

    SetFileRunnable(final GalaxyScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        final Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        screen.startActivityForResult(intent, 666);
    }
}
