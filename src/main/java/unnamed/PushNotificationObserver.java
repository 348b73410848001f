/*
 * Builds and posts the notification for one push message after its account lookup finishes. It
 * reads the message from the shared NotificationData, takes its title from the looked-up account,
 * and attaches a pending intent that opens the login screen. The account id drives both the
 * pending intent's request code and the notification id, so messages for the same account replace
 * each other.
 */
package unnamed;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import ru.quarodex.andgalaxy.R;
import ru.quarodex.andgalaxy.activities.AcGalaxyLogin;
import ru.quarodex.andgalaxy.services.GcmIntentService;

/**
 * Shows a push message once its account was looked up (kind 2): the notification opens the login
 * screen for that account id with the message's full text and url, and is titled with the stored
 * account's name when there is one.
 */
public final class PushNotificationObserver extends ResultObserver {
    public final NotificationData data;

    public PushNotificationObserver(int mode, NotificationData data) {
        super(mode);
        this.data = data;
    }

    @Override
    public void onSuccess(Object result) {
        NotificationData data = this.data;
        Context context = data.context;
        AuthData account = (AuthData) result;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "galaxy_events");
        builder.setSmallIcon(R.drawable.ic_stat_notify);
        builder.setColor(context.getResources().getColor(R.color.material_cyan_700));
        // A null lookup result or an account without a name falls back to the app's name as the
        // title.
        builder.setContentTitle(account != null && account.name != null ? account.name : context.getText(R.string.app_name));
        builder.setContentText(data.shortText);
        builder.setTicker(data.shortText);
        if (data.fullText != null) {
            // When the message has a full text, the expanded view shows it; the collapsed view and
            // the ticker always show the short text.
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(data.fullText));
        }
        if (data.picture != null) {
            builder.setLargeIcon(data.picture);
        }
        Intent intent = new Intent(context, AcGalaxyLogin.class);
        intent.putExtra("id", data.id);
        intent.putExtra("full_text", data.fullText);
        intent.putExtra("url", data.url);
        // NEW_TASK lets the activity start from a non-activity context such as the service.
        // CLEAR_TOP reuses an open login screen instead of stacking another on top of it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Using the id's hash as the request code gives each account its own pending intent, so
        // one account's extras don't overwrite another's. A null id throws here.
        builder.setContentIntent(PendingIntent.getActivity(context, data.id.hashCode(), intent, 201326592));
        builder.setAutoCancel(true);
        // The event channel is set up only when the context is the push service, and before notify
        // so the channel exists when the notification is posted.
        if (context instanceof GcmIntentService) {
            ((GcmIntentService) context).configureEventChannel();
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The id is the app_name resource id plus the hash of the account id. A later message for
        // the same account replaces the earlier notification instead of adding a second one.
        manager.notify(R.string.app_name + data.id.hashCode(), builder.build());
    }
}
