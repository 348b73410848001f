package unnamed;

import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;

/** Scrolls the chat to its end once a reply prefix was put into the input field. */
public final class PlanetPostRunnable implements Runnable {
    public final int kind;
    public final AcGalaxyPlanet planet;

    public PlanetPostRunnable(int kind, AcGalaxyPlanet planet) {
        this.kind = kind;
        this.planet = planet;
    }

    @Override
    public final void run() {
        if (planet.chatView != null) {
            planet.chatView.scrollToBottom();
        }
    }
}
