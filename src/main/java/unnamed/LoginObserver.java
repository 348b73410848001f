/*
 * Passes mode on to ResultObserver. On success, it casts the result to ArrayList and hands it with
 * the activity to AcGalaxyLogin.loadUserPictures, so a non-list result throws ClassCastException.
 */
package unnamed;

import java.util.ArrayList;

import ru.quarodex.andgalaxy.activities.AcGalaxyLogin;

/** Receives the stored accounts read from the database and shows them on the login screen. */
public final class LoginObserver extends ResultObserver {
    public final AcGalaxyLogin activity;

    public LoginObserver(AcGalaxyLogin activity, int mode) {
        super(mode);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        AcGalaxyLogin.loadUserPictures(activity, (ArrayList) result);
    }
}
