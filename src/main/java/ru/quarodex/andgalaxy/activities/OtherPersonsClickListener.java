/*
 * Switches the recovery flipper to child 0 and hides this button, the enter panel and the enter
 * button; nothing here shows them again.
 */
package ru.quarodex.andgalaxy.activities;

import android.view.View;
import android.widget.ViewFlipper;

/** "Another character": leaves the stored characters for the recovery code entry. */
final class OtherPersonsClickListener implements View.OnClickListener {
    private final AcGalaxyMain activity;
    private final ViewFlipper recoveryPanel;

    OtherPersonsClickListener(AcGalaxyMain activity, ViewFlipper recoveryPanel) {
        this.activity = activity;
        this.recoveryPanel = recoveryPanel;
    }

    @Override
    public void onClick(View v) {
        recoveryPanel.setDisplayedChild(0);
        // v is the clicked button itself, so this option disappears after one use.
        v.setVisibility(View.GONE);
        activity.enterPanel.setVisibility(View.GONE);
        activity.enterButton.setVisibility(View.GONE);
    }
}
