/*
 * Shared click logic for both mode buttons; each subclass only fixes the target panel index.
 */
package ru.quarodex.andgalaxy.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ViewFlipper;

import ru.quarodex.andgalaxy.R;

/**
 * Register and join switch the start screen's main panel (0 join, 1 register a character): the
 * chosen button takes the "enter" colour, the other the "create" colour, and the mode icon turns.
 */
class ModeButtonClickListener implements View.OnClickListener {
    private final AcGalaxyMain activity;
    private final Button registerButton;
    private final Button joinButton;
    private final ViewFlipper main;
    private final int panel;

    ModeButtonClickListener(AcGalaxyMain activity, Button registerButton, Button joinButton, ViewFlipper main, int panel) {
        this.activity = activity;
        this.registerButton = registerButton;
        this.joinButton = joinButton;
        this.main = main;
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        // A click on the mode already shown is ignored, so the icon never turns twice for the same
        // mode.
        if (main.getDisplayedChild() == panel) {
            return;
        }
        // Any panel other than 1 counts as join. For example, panel 0 colours join with font_enter
        // and register with font_create.
        Button chosen = panel == 1 ? registerButton : joinButton;
        Button other = panel == 1 ? joinButton : registerButton;
        chosen.setTextColor(activity.getResources().getColor(R.color.font_enter));
        other.setTextColor(activity.getResources().getColor(R.color.font_create));
        // The colours change before the switch, and the icon turns after it, once per real change
        // of mode.
        main.setDisplayedChild(panel);
        activity.rotateModeIcon();
    }
}
