/*
 * Same single step as MoveRepeatRunnable, showDialog(0), so it must be posted to the UI thread.
 */
package ru.quarodex.andgalaxy;

/** Shows the input dialog for the input state the game just set. */
final class RefreshRunnable implements Runnable {
    private final GalaxyScreen screen;

    RefreshRunnable(final GalaxyScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.showDialog(0);
    }
}
