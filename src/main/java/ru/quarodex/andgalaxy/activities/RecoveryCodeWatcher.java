/*
 * Only afterTextChanged acts; the other two callbacks are required by TextWatcher and are left
 * empty.
 */
package ru.quarodex.andgalaxy.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

/** Shows the "forgot the code" button while the recovery code field is empty. */
final class RecoveryCodeWatcher implements TextWatcher {
    private final AcGalaxyMain activity;
    private final TextView forgetButton;

    RecoveryCodeWatcher(AcGalaxyMain activity, TextView forgetButton) {
        this.activity = activity;
        this.forgetButton = forgetButton;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Checked after every edit: deleting the last character shows the button again, and typing
        // the first one hides it. GONE also frees the button's layout space.
        forgetButton.setVisibility(s.length() == 0 ? View.VISIBLE : View.GONE);
    }
}
