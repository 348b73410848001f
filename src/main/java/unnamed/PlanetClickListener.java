/*
 * Maps each toolbar button to one AcGalaxyPlanet action by the kind fixed at construction, so one
 * listener class serves all four buttons. The tapped view itself is ignored.
 */
package unnamed;

import android.view.View;

import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;

/** Toolbar taps: kind 0 the avatar (personal menu), 1 the menu button (planet menu), 2 the target's menu, 3 the offline button (reconnect). */
public final class PlanetClickListener implements View.OnClickListener {
    public final AcGalaxyPlanet planet;
    public final int kind;

    public PlanetClickListener(AcGalaxyPlanet planet, int kind) {
        this.planet = planet;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        AcGalaxyPlanet activity = this.planet;
        switch (kind) {
            case 0:
                activity.showPersonalMenu();
                return;
            case 1:
                activity.showPlanetMenu();
                return;
            case 2:
                activity.showTargetMenu();
                return;
            // Kind 3 and any unlisted kind both trigger a reconnect.
            default:
                activity.onReconnect();
        }
    }
}
