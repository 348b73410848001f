/*
 * Fixes the panel index at 0 for the shared mode switch, so a click while panel 0 is shown does
 * nothing.
 */
package ru.quarodex.andgalaxy.activities;

import android.widget.Button;
import android.widget.ViewFlipper;

/** Shows the panel to join with a stored character or a recovery code. */
final class JoinButtonClickListener extends ModeButtonClickListener {
    JoinButtonClickListener(AcGalaxyMain activity, Button registerButton, Button joinButton, ViewFlipper main) {
        super(activity, registerButton, joinButton, main, 0);
    }
}
