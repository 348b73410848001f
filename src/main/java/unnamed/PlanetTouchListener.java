/*
 * Ignores touches on the planet screen's web view and leaves them to the view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;

/** Touches on the planet screen's web view (kind 0): left to the web view itself. */
public final class PlanetTouchListener implements View.OnTouchListener {
    public final int kind;
    public final AcGalaxyPlanet planet;

    public PlanetTouchListener(int kind, AcGalaxyPlanet planet) {
        this.kind = kind;
        this.planet = planet;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning false leaves the event unconsumed, so the web view still scrolls and clicks as
        // usual.
        return false;
    }
}
