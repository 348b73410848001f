/*
 * Runs a deferred step for the planet screen. Kind 0 shows the browser; any other kind binds the
 * chat service, using the screen itself as the connection.
 */
package unnamed;

import android.content.Intent;

import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;
import ru.quarodex.andgalaxy.services.SvGalaxy;

/** Kind 0 shows the browser after a page was opened; kind 1 binds the chat service after the screen resumed. */
public final class PlanetRunnable implements Runnable {
    public final AcGalaxyPlanet planet;
    public final int kind;

    public PlanetRunnable(AcGalaxyPlanet planet, int kind) {
        this.planet = planet;
        this.kind = kind;
    }

    @Override
    public final void run() {
        AcGalaxyPlanet activity = this.planet;
        if (kind == 0) {
            activity.showBrowser(null);
            return;
        }
        // The screen may have been paused between posting and running, so the bind is skipped
        // then.
        if (!activity.paused) {
            activity.bindService(new Intent(activity, SvGalaxy.class), activity, 1);
        }
    }
}
