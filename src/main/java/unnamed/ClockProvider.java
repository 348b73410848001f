package unnamed;

import android.os.SystemClock;

/**
 * Picks the time source once, at class load.
 */
public abstract class ClockProvider {
    public static final TimeSource clock;

    static {
        SystemTimeSource source;
        // probe the nanosecond clock; fall back to the other mode if the call fails
        try {
            // The call is made only to see whether it throws; its value is ignored.
            SystemClock.elapsedRealtimeNanos();
            source = new SystemTimeSource(0);
        } catch (Throwable e) {
            SystemClock.elapsedRealtime();
            source = new SystemTimeSource(1);
        }
        clock = source;
    }
}
