/*
 * Thin adapter so a View can use AcGalaxyMain.onClick without setting the activity itself as the
 * listener.
 */
package ru.quarodex.andgalaxy.activities;

import android.view.View;

/** Passes a click to the start screen's own handler. */
final class DefaultClickListener implements View.OnClickListener {
    private final AcGalaxyMain activity;

    DefaultClickListener(AcGalaxyMain activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onClick(v);
    }
}
