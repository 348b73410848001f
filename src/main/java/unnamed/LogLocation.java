/*
 * Immutable once built: all three fields are final and set only by the constructor, with no checks
 * on null names or the sign of the line number.
 */
package unnamed;

/** Where a log statement stands in the code: class, method and line. */
public final class LogLocation {
    public final String className;
    public final String methodName;
    public final int lineNumber;

    public LogLocation(String className, String methodName, int lineNumber) {
        this.className = className;
        this.methodName = methodName;
        this.lineNumber = lineNumber;
    }
}
