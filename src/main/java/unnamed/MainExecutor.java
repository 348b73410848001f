/*
 * Holds one static HandlerScheduler bound to the main thread's Looper, created when the class
 * loads.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public abstract class MainExecutor {
    public static final HandlerScheduler mainHandler;

    static {
        mainHandler = new HandlerScheduler(new Handler(Looper.getMainLooper()));
    }
}
