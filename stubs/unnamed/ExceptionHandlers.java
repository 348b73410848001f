// Stands for an androidx/kotlin library internal that unnamed.Utils copies (not public in the library version the build uses).
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/** The platform handlers of uncaught coroutine exceptions; none are registered here. */
public final class ExceptionHandlers {
    public static final Collection<ExceptionHandlerService> services = new ArrayList<>();
}
