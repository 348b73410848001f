/*
 * Delegates straight to returnToPlanet and keeps no state beyond the activity.
 */
package ru.quarodex.andgalaxy.activities;

import android.view.View;

/** Returns to the character already running in the service. */
final class RecoverClickListener implements View.OnClickListener {
    private final AcGalaxyMain activity;

    RecoverClickListener(AcGalaxyMain activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.returnToPlanet();
    }
}
