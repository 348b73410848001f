// Stands for an internal class of Google's tracing library (not served by any registry).
package unnamed;

public final class TraceConfig {
    /** How traces propagate; 0 = the default. */
    public static int mode = 0;
}
