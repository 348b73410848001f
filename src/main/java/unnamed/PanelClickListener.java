/*
 * Forwards a tap on a bottom-panel button to the AcGalaxyPlanet reached through the button's
 * listener. It passes along the activity's current menuTargetId, the item's type, the item itself
 * and the tapped view.
 */
package unnamed;

import android.view.View;

import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;

/** Passes a tap on a bottom-panel button to the planet screen, with the button's menu item. */
public final class PanelClickListener implements View.OnClickListener {
    public final int kind;
    public final MenuAddonHolder button;

    public PanelClickListener(int kind, MenuAddonHolder button) {
        this.kind = kind;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        MenuAddonHolder panelButton = this.button;
        // A button with no item bound does nothing when tapped.
        if (panelButton.item != null) {
            AcGalaxyPlanet planet = panelButton.listener.planet;
            planet.onPanelItemClick(planet.menuTargetId, panelButton.item.type, panelButton.item, view);
        }
    }
}
