/*
 * Promotes a running service to the foreground with the given notification. The app_name string
 * resource id serves as the notification id, and the service types are the ones its manifest entry
 * declares.
 */
package unnamed;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

import ru.quarodex.andgalaxy.R;

/** Starts a service in the foreground with the service types its manifest entry declares (API 29+). */
public final class ForegroundHelper {
    public static void startForeground(Service service, Notification notification) {
        service.startForeground(R.string.app_name, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST);
    }
}
