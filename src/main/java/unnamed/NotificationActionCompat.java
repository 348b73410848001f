/*
 * Sets authentication-required to false on a notification action builder; that builder method
 * exists from API level 31, so calls belong behind a version check.
 */
package unnamed;

import android.app.Notification;

public abstract class NotificationActionCompat {
    public static void disableAuthenticationRequired(Notification.Action.Builder builder) {
        builder.setAuthenticationRequired(false);
    }
}
