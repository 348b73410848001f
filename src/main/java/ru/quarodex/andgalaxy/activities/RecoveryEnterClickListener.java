/*
 * Used by the enter button and, through RecoveryKeyListener, by the keyboard's Enter key.
 */
package ru.quarodex.andgalaxy.activities;

import android.view.View;
import android.widget.EditText;

import ru.quarodex.andgalaxy.R;

/** Enters the typed recovery code: shorter than 8 characters shows the error, else opens the planet. */
final class RecoveryEnterClickListener implements View.OnClickListener {
    private final AcGalaxyMain activity;

    RecoveryEnterClickListener(AcGalaxyMain activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EditText recoveryCode = (EditText) activity.findViewById(R.id.recovery_code);
        String code = recoveryCode.getText().toString();
        // Length counts characters as typed, spaces included, so 7 characters fail and 8 pass; no
        // other check is made here.
        if (code.length() < 8) {
            recoveryCode.setError(activity.getString(R.string.CLIENT_TEXT_454));
        } else {
            activity.openRecoveryPlanet(code);
        }
    }
}
