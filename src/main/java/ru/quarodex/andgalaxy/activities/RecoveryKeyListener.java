/*
 * Routes the Enter key on the field to the activity's recoveryEnterListener.
 */
package ru.quarodex.andgalaxy.activities;

import android.view.KeyEvent;
import android.view.View;

/** Enter on the recovery code field enters the code. */
final class RecoveryKeyListener implements View.OnKeyListener {
    private final AcGalaxyMain activity;

    RecoveryKeyListener(AcGalaxyMain activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN counts, so one press enters once. Returning true consumes the key so no
        // newline is typed; other keys go on to the field.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            activity.recoveryEnterListener.onClick(v);
            return true;
        }
        return false;
    }
}
