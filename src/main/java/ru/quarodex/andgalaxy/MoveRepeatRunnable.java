/*
 * Posted runnable with one step, showDialog(0) on the screen, so it must run on the UI thread.
 */
package ru.quarodex.andgalaxy;

/** Shows the input dialog (the screen's showDialogRunnable). */
final class MoveRepeatRunnable implements Runnable {
    private final GalaxyScreen screen;

    MoveRepeatRunnable(final GalaxyScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.showDialog(0);
    }
}
