/*
 * Handles a popup's dismissal by kind. Kind 0 pops the newest entry off the screen's popup menu
 * stack. Any other kind shows the oldest queued message, unless the screen is already destroyed.
 */
package unnamed;

import android.widget.PopupWindow;

import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;

/** Kind 0: a panel popup menu closed, so it leaves the menu stack. Kind 1: the message popup closed, so the next queued one shows. */
public final class PlanetDismissListener implements PopupWindow.OnDismissListener {
    public final int kind;
    public final AcGalaxyPlanet planet;

    public PlanetDismissListener(int kind, AcGalaxyPlanet planet) {
        this.kind = kind;
        this.planet = planet;
    }

    @Override
    public final void onDismiss() {
        AcGalaxyPlanet activity = this.planet;
        if (kind == 0) {
            // removeLast throws on an empty collection, so a dismiss with no stacked menu does
            // nothing.
            if (!activity.popupMenus.isEmpty()) {
                activity.popupMenus.removeLast();
            }
            return;
        }
        // Each dismiss shows at most one queued message, taking them oldest first.
        if (!activity.destroyed && !activity.popupQueue.isEmpty()) {
            PopupMessage next = (PopupMessage) activity.popupQueue.removeFirst();
            activity.showSpannedPopup(next.iconUrl, next.tag, next.text, next.color, next.duration);
        }
    }
}
