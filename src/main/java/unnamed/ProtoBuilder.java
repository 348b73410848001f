/*
 * Static helpers for scheduling a task and for building strings and blended values.
 */
package unnamed;

import java.util.concurrent.Callable;

/** Small builders shared by the app's code. */
public final class ProtoBuilder {
    private ProtoBuilder() {
    }

    /** The task run on subscribeOn, with its result delivered on observeOn. */
    public static Single combine(TaskScheduler subscribeOn, Callable task, TaskScheduler observeOn) {
        // Returns the call object only; nothing runs until it is subscribed.
        return new ScheduledCall(subscribeOn, task, observeOn);
    }

    /** Appends the number and the closing text and returns the built string. */
    public static String finish(int value, String suffix, StringBuilder sb) {
        sb.append(value);
        sb.append(suffix);
        // The builder is changed in place; for example, finish(3, " items", a builder holding "Got
        // ") returns "Got 3 items".
        return sb.toString();
    }

    /** Appends both texts and returns the built string. */
    public static String concat(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    /** The value a fraction of the way from start to end (both call sites pass end twice; the last argument is not read). */
    public static float blend(float start, float end, float fraction, float unused) {
        // For example, blend(10, 20, 0.25, 20) gives 10 + 10 × 0.25 = 12.5. A fraction of 0 gives
        // start and a fraction of 1 gives end.
        return start + (end - start) * fraction;
    }
}
