/*
 * Fixes the panel index at 1, the only value the mode switch treats as register.
 */
package ru.quarodex.andgalaxy.activities;

import android.widget.Button;
import android.widget.ViewFlipper;

/** Shows the panel to register a character. */
final class RegisterButtonClickListener extends ModeButtonClickListener {
    RegisterButtonClickListener(AcGalaxyMain activity, Button registerButton, Button joinButton, ViewFlipper main) {
        super(activity, registerButton, joinButton, main, 1);
    }
}
