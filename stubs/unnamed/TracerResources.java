// Stands for the tracer SDK's helpers for its string resources and its device id.
package unnamed;

import android.content.Context;

import java.util.UUID;

public final class TracerResources {
    public static final Object LOCK = new Object();
    public static volatile String deviceId;

    private TracerResources() {
    }

    /** The string resource of that name in the app's package, or null when there is none. */
    public static String getString(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }

    public static String createDeviceId(Context context) {
        return UUID.randomUUID().toString();
    }
}
