/*
 * One listener class serves several buttons of the login screen, chosen by the kind fixed at
 * construction, and every branch acts on the activity given. Kind 1 or any unknown kind does
 * nothing. Each branch returns at once, so a click triggers at most one action.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import ru.quarodex.andgalaxy.activities.AcGalaxyBrowserStart;
import ru.quarodex.andgalaxy.activities.AcGalaxyLogin;

/**
 * Click actions of the login screen, by kind: 0 exit, 2 open the tapped stored account, 3 the way
 * in for a new player (the web start), 4 recover by the entered code, 5 close the sheet.
 */
public final class LoginAction implements View.OnClickListener {
    public final AcGalaxyLogin activity;
    public final int kind;

    public LoginAction(AcGalaxyLogin activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        AcGalaxyLogin activity = this.activity;
        switch (kind) {
            case 0:
                activity.finish();
                return;
            case 2: {
                // The tapped row's tag must be an AuthData or null; any other tag type throws
                // ClassCastException.
                AuthData data = (AuthData) view.getTag();
                if (data != null && data.id != null) {
                    activity.openPlanetWithCredentials(data.id, data.password, data.name);
                } else {
                    // Without stored data or an id, the click falls through to the activity's own
                    // login listener.
                    activity.loginListener.onClick(view);
                }
                return;
            }
            case 3:
                activity.startActivity(new Intent(activity, AcGalaxyBrowserStart.class));
                return;
            case 4:
                // The password field's current text is what gets passed to openRecovery.
                activity.openRecovery(activity.passwordField.getText().toString());
                return;
            case 5:
                // The behaviour may not be set yet; in that case the click is ignored.
                if (activity.sheetBehavior != null) {
                    activity.sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
                return;
            default:
        }
    }
}
