/*
 * A Runnable whose kind, fixed at construction, picks one planet-screen action to run when it is
 * posted.
 */
package unnamed;

import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;

/**
 * Kind 0 returns to the planet once a room was joined from the browser sheet; kind 1 scrolls the
 * chat to its end once a reply prefix was put into the input field.
 */
public final class PlanetPostRunnable implements Runnable {
    public final int kind;
    public final AcGalaxyPlanet planet;

    public PlanetPostRunnable(int kind, AcGalaxyPlanet planet) {
        this.kind = kind;
        this.planet = planet;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            planet.returnToPlanet();
            return;
        }
        // Kind 1, like any non-zero kind, does nothing when the chat view is absent.
        if (planet.chatView != null) {
            planet.chatView.scrollToBottom();
        }
    }
}
