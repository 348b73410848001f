/*
 * Pairs an event logger with its clock, so callers time events consistently.
 */
package unnamed;

/** Logs timed events, with the clock (elapsed realtime) they are timed by. */
public interface ItemRangeListener {
    void logEvent(long value, String text);

    long elapsedRealtime();
}
