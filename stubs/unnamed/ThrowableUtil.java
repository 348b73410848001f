// Stands for the tracer SDK's stack trace printer (the layout of Throwable.printStackTrace).
package unnamed;

import java.util.IdentityHashMap;

public final class ThrowableUtil {
    private ThrowableUtil() {
    }

    /**
     * Appends the throwable's trace, indented by depth tabs, after caption; framesInCommon
     * trailing frames are told as "... n more". Suppressed and cause throwables follow; one seen
     * before is told as a circular reference.
     */
    public static void appendStackTrace(Throwable throwable, StringBuilder builder, int depth, String caption,
                                        StackTraceElement[] trace, int framesInCommon, IdentityHashMap<Throwable, Throwable> seen) {
        StringBuilder indent = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            indent.append('\t');
        }
        if (seen.containsKey(throwable)) {
            builder.append(indent).append(caption).append("[CIRCULAR REFERENCE: ").append(throwable).append("]\n");
            return;
        }
        seen.put(throwable, throwable);
        builder.append(indent).append(caption).append(throwable).append('\n');
        for (int i = 0; i < trace.length - framesInCommon; i++) {
            builder.append(indent).append("\tat ").append(trace[i]).append('\n');
        }
        if (framesInCommon > 0) {
            builder.append(indent).append("\t... ").append(framesInCommon).append(" more\n");
        }
        for (Throwable suppressed : throwable.getSuppressed()) {
            appendNested(suppressed, builder, depth + 1, "Suppressed: ", trace, seen);
        }
        Throwable cause = throwable.getCause();
        if (cause != null) {
            appendNested(cause, builder, depth, "Caused by: ", trace, seen);
        }
    }

    private static void appendNested(Throwable nested, StringBuilder builder, int depth, String caption,
                                     StackTraceElement[] enclosing, IdentityHashMap<Throwable, Throwable> seen) {
        StackTraceElement[] trace = nested.getStackTrace();
        int m = trace.length - 1;
        int n = enclosing.length - 1;
        while (m >= 0 && n >= 0 && trace[m].equals(enclosing[n])) {
            m--;
            n--;
        }
        appendStackTrace(nested, builder, depth, caption, trace, trace.length - 1 - m, seen);
    }
}
