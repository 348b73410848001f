// Stands for an androidx/kotlin library internal that unnamed.Utils copies (not public in the library version the build uses).
package unnamed;

/** A platform handler of uncaught coroutine exceptions. */
public interface ExceptionHandlerService {
    void handleException(Throwable exception);
}
