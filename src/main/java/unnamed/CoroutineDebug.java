/*
 * Class initialization builds a marker stack frame and resolves two class names, using fixed names
 * when a lookup throws.
 */
package unnamed;

public abstract class CoroutineDebug {

    public static final int DEBUG_FLAG = 0;

    // resolves the frame and class names used when recovering coroutine stack traces
    static {
        Throwable error = new Exception();
        String simpleName = CoroutineBoundary.class.getSimpleName();
        // The first frame of a new exception supplies the file name and line number for the frame
        // named after CoroutineBoundary's simple name.
        StackTraceElement element = error.getStackTrace()[0];
        new StackTraceElement("_COROUTINE.".concat(simpleName), "_", element.getFileName(), element.getLineNumber());
        Object canonicalName;
        try {
            canonicalName = BaseContinuationImpl.class.getCanonicalName();
        } catch (Throwable th) {
            canonicalName = new FailureResult(th);
        }
        // A thrown lookup is captured as a FailureResult, so exceptionOrNull is non-null only in
        // that case and the hard-coded name is used instead.
        String baseContinuationName = (String) (Results.exceptionOrNull(canonicalName) != null ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
                : canonicalName);
        Object recoveryCanonicalName;
        try {
            recoveryCanonicalName = CoroutineDebug.class.getCanonicalName();
        } catch (Throwable th) {
            recoveryCanonicalName = new FailureResult(th);
        }
        String stackTraceRecoveryName = (String) (Results.exceptionOrNull(recoveryCanonicalName) != null ? "kotlinx.coroutines.internal.StackTraceRecoveryKt"
                : recoveryCanonicalName);
    }
}
