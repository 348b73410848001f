/*
 * Single-method interface: implementers return their controller, so other code can reach it
 * without knowing the concrete screen.
 */
package ru.quarodex.andgalaxy.interfaces;

import ru.quarodex.andgalaxy.utils.GalaxyController;

/** A screen that owns a {@link GalaxyController}; its fragments reach the controller through it. */
public interface GalaxyControllerOwner {
    GalaxyController getGalaxyController();
}
