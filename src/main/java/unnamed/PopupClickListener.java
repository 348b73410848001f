/*
 * Routes the planet screen's toolbar and popup clicks to the activity by kind. Kinds 0 and 1 act
 * directly; every other kind reads the tapped view's tag.
 */
package unnamed;

import android.view.View;

import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;

/** Kind 0: the toolbar's browser button. Kind 1: the popup's close button. Kind 2: a tap on the popup, which opens its link. */
public final class PopupClickListener implements View.OnClickListener {
    public final AcGalaxyPlanet planet;
    public final int kind;

    public PopupClickListener(AcGalaxyPlanet planet, int kind) {
        this.planet = planet;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        AcGalaxyPlanet activity = this.planet;
        switch (kind) {
            case 0:
                activity.toggleScreen();
                return;
            case 1:
                activity.hidePopup();
                return;
            // The popup is hidden before its tag is used, so it closes even when there is no link.
            default:
                Object tag = view.getTag();
                activity.hidePopup();
                // A null tag or the tag "close" only closes the popup; any other tag is opened in
                // the browser with the account's credentials added.
                if (tag != null && !"close".equals(tag)) {
                    activity.openBrowser(activity.withCredentials(tag.toString()), false);
                }
        }
    }
}
