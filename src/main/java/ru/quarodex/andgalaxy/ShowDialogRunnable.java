/*
 * Only raises the renderer's needsRedraw flag; it draws nothing itself.
 */
package ru.quarodex.andgalaxy;

/** Asks the renderer to draw the game again (the screen's refreshViewRunnable, posted by refresh()). */
final class ShowDialogRunnable implements Runnable {
    private final GalaxyScreen screen;

    ShowDialogRunnable(final GalaxyScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        GalaxyScreen.renderer.needsRedraw = true;
    }
}
