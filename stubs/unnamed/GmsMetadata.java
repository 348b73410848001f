// Stands for firebase-messaging's package-private Metadata: the sender id of the app and the installed Google Play services version.
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class GmsMetadata {
    public final Context context;

    public GmsMetadata(Context context) {
        this.context = context;
    }

    /** The sender id from the app's options; without one, the project number taken from the application id "1:<number>:android:...". */
    public static String getSenderId(com.google.firebase.FirebaseApp app) {
        String senderId = app.getOptions().getGcmSenderId();
        if (senderId != null) return senderId;
        String applicationId = app.getOptions().getApplicationId();
        if (!applicationId.startsWith("1:")) return applicationId;
        String[] parts = applicationId.split(":");
        // Here "1:123" still gives "123"; firebase-messaging answers null unless the id splits
        // into at least four parts.
        return parts.length < 2 || parts[1].isEmpty() ? null : parts[1];
    }

    /** The version code of com.google.android.gms, -1 when it is not installed. */
    public int getGmsVersionCode() {
        try {
            return this.context.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
