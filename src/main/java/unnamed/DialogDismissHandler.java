/*
 * On every dismissal it decides whether to go back to the planet list by calling openAstral.
 */
package unnamed;

import android.content.DialogInterface;

import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;

/** Kind 0 follows an error message, kind 1 a closed planet: both lead back to the planet list when no planet is shown. */
public final class DialogDismissHandler implements DialogInterface.OnDismissListener {
    public final int kind;
    public final AcGalaxyPlanet planet;

    public DialogDismissHandler(int kind, AcGalaxyPlanet planet) {
        this.kind = kind;
        this.planet = planet;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        AcGalaxyPlanet activity = this.planet;
        // Kind 1 always navigates; otherwise only when the activity has no client or no data model
        // yet. Testing client first keeps a null client from being dereferenced.
        if (kind == 1 || activity.client == null || activity.client.dataModel == null) {
            activity.openAstral();
        }
    }
}
