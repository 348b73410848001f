/*
 * Click listener for the chat panel's previous and next buttons: it moves the planet fragment's
 * selection one step either way, then refreshes the panel's planet buttons to match the new
 * selection.
 */
package unnamed;

import android.view.View;

/**
 * The chat panel's previous (kind 0) and next (kind 1) buttons: select the neighbouring object on
 * the planet; while the browser sheet is open only users count.
 */
public final class ChatPanelNavigationListener implements View.OnClickListener {
    public final PlanetChatPanel panel;
    public final PlanetCallbacks callbacks;
    public final int kind;

    public ChatPanelNavigationListener(PlanetChatPanel panel, PlanetCallbacks callbacks, int kind) {
        this.panel = panel;
        this.callbacks = callbacks;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        PlanetFragment fragment = panel.planetFragment;
        // With no fragment or no planet view there is nothing to select, so the click does
        // nothing.
        if (fragment == null || fragment.planetView == null) {
            return;
        }
        // The flag passed to the select call is true whenever the browser sheet's state is
        // anything other than 1.
        boolean marked = callbacks.planet.browserSheet.state != 1;
        if (kind == 0) {
            fragment.selectPrevious(marked);
        } else {
            fragment.selectNext(marked);
        }
        panel.updatePlanetButtons();
    }
}
