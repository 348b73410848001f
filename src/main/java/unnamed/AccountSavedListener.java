/*
 * Result listener bound to one start activity. On success it ignores the result object and calls
 * openLoginScreen on that activity. On error it prints the stack trace and changes nothing else.
 */
package unnamed;

import ru.quarodex.andgalaxy.activities.AcGalaxyBrowserStart;

/**
 * Hears that an account registered on the web start screen was stored: the login screen, which
 * lists the stored accounts, takes over. A failure is only reported.
 */
public final class AccountSavedListener implements ResultListener {
    public final AcGalaxyBrowserStart activity;

    public AccountSavedListener(AcGalaxyBrowserStart activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        this.activity.openLoginScreen();
    }

    @Override
    public void onError(Throwable error) {
        error.printStackTrace();
    }
}
