/*
 * Each run sends one keyDown. It does nothing when moving is off, when moveDirection is -1 or when
 * the engine is not yet set.
 */
package ru.quarodex.andgalaxy;

/** Repeats the held direction key in the engine while a move lasts (the screen's moveRepeatRunnable). */
final class SetConfigRunnable implements Runnable {
    private final GalaxyScreen screen;

    SetConfigRunnable(final GalaxyScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        if (screen.moving && screen.moveDirection != -1 && GameCore.engine != null)
            GameCore.engine.keyDown(screen.moveDirection);
    }
}
