/*
 * Caps stack traces at 1024 frames by keeping the first 512 and the last 512.
 */
package unnamed;

import java.util.Arrays;

/** Keeps the first and the last frames of an over-long trace, dropping the middle: at most 1024 frames remain. */
public final class TrimmingFilter implements StackTraceFilter {
    public final int kind;

    public TrimmingFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public StackTraceElement[] filter(StackTraceElement[] stackTrace) {
        // A trace of 1024 frames or fewer comes back as the same array, not a copy.
        if (stackTrace.length <= 1024) {
            return stackTrace;
        }
        final int head = 512;
        final StackTraceElement[] trimmed = Arrays.copyOf(stackTrace, 1024);
        // For a trace of 3000 frames, elements 2488 to 2999 fill slots 512 to 1023.
        System.arraycopy(stackTrace, stackTrace.length - (1024 - head), trimmed, head, 1024 - head);
        return trimmed;
    }
}
