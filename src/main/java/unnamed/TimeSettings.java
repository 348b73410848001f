package unnamed;

import java.util.concurrent.TimeUnit;

/** Named durations of the network setup. */
public final class TimeSettings {
    private TimeSettings() {
    }

    /** The duration called name, in milliseconds: the given default in the given unit. */
    public static long getDuration(String name, long defaultValue, TimeUnit unit) {
        return unit.toMillis(defaultValue);
    }
}
