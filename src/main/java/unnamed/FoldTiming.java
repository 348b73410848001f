/*
 * A value pair compared by both fields, so two timings with the same numbers match even when they
 * are separate instances; DEFAULT_TIMING is (0, 0).
 */
package unnamed;

/** When a loading cover starts repeating (delay) and how often (interval), in milliseconds. */
public final class FoldTiming {
    public final int delay;
    public final int interval;

    public FoldTiming(int delay, int interval) {
        this.delay = delay;
        this.interval = interval;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof FoldTiming)) {
            return false;
        }
        FoldTiming timing = (FoldTiming) other;
        return timing.delay == this.delay && timing.interval == this.interval;
    }

    @Override
    public int hashCode() {
        // Equal timings give equal hashes; for example, delay 500 and interval 100 give 500 * 31 +
        // 100 = 15600.
        return this.delay * 31 + this.interval;
    }
}
