// Stands for the tracer SDK's ring buffer of recent log lines.
package unnamed;

import java.util.ArrayDeque;

public final class LogRing extends ArrayDeque<Object> {
}
