package unnamed;

/** One log statement's data as a backend receives it. */
public class LogRecord {
    /** When the statement ran, in nanoseconds since the epoch. */
    public long timestampNanos;
    /** Where the statement stands; null before the record is post-processed. */
    public LogLocation logSite;
}
