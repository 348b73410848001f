// Stands for an internal class of Google's tracing library (not served by any registry): one open trace span.
package unnamed;

public final class TraceSpan {
}
