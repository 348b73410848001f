package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Counts the days on which something was used; each day is stored as its stamp. */
public final class UsageTracker {
    /** The key the number of kept day sets is stored under. */
    public static final PrefKey countKey = new PrefKey("count");

    private UsageTracker() {
    }

    /** The day of the given time, e.g. "2024-05-31". */
    public static String dayStamp(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(millis));
    }
}
