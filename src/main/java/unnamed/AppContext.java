/*
 * Process-wide singleton created on first use. Its public fields are filled in by whichever code
 * learns the values. attach records display metrics from the current activity. It keeps the
 * application context rather than the activity, so no screen is held past its life.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.util.DisplayMetrics;

/**
 * App-wide state shared by the screens and the network setup: the application context, the
 * resolved language, the carrier, the web view's user agent, the screen's measures and the
 * schedulers.
 */
public final class AppContext {
    /**
     * Created by the first getInstance call and never replaced afterwards.
     */
    private static AppContext instance;

    public Context context;
    public String language;
    public String carrier;
    public String userAgent = "";
    public Object factory;
    public String orientation = "";
    public int state;
    public int sessionState;
    public int screenWidth;
    public int screenHeight;
    public int screenDpi;

    /** Same as getInstance(). */
    public static AppContext get() {
        return getInstance();
    }

    /**
     * synchronized so that two threads calling for the first time can't each build their own
     * instance.
     */
    public static synchronized AppContext getInstance() {
        if (instance == null) {
            instance = new AppContext();
        }
        return instance;
    }

    /** Takes the screen's measures from the given screen. */
    public static void attach(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        AppContext appContext = getInstance();
        // Metrics are overwritten on every attach, so they follow the most recent activity, for
        // example after a rotation.
        appContext.screenWidth = metrics.widthPixels;
        appContext.screenHeight = metrics.heightPixels;
        appContext.screenDpi = metrics.densityDpi;
        // Only the first attach sets the context; later activities don't replace it.
        if (appContext.context == null) {
            appContext.context = activity.getApplicationContext();
        }
    }

    /**
     * The key as the USER line sends it: the key itself, or the given number when there is none
     * (the controller sets no key, so its logins send 0 here).
     */
    public static String encode(int none, String key) {
        // encode(0, null) gives "0", and encode(0, "abc") gives "abc".
        return key == null ? String.valueOf(none) : key;
    }

    /** The scheduler that delivers results on the main thread. */
    public TaskScheduler getScheduler() {
        return SchedulerProvider.main();
    }

    /** The device's ANDROID_ID, or an empty string before a context is known. */
    public String getDeviceId() {
        // Without a context there is no content resolver to ask.
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Settings.Secure.getString can return null; that becomes "", so callers need no null
        // check.
        return id == null ? "" : id;
    }
}
