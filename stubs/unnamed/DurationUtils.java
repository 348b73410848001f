// Stands for kotlin.time.Duration's inline members isInfinite and toLong, whose JVM names ("-impl") Java can't write.
package unnamed;

import java.lang.reflect.Method;

import kotlin.time.Duration;
import kotlin.time.DurationUnit;

public final class DurationUtils {
    private DurationUtils() {
    }

    /** Duration.isInfinite on the raw duration value. */
    public static boolean isWhole(long duration) {
        return (Boolean) call("isInfinite-impl", new Class<?>[] {long.class}, duration);
    }

    /** Duration.toLong(unit) on the raw duration value. */
    public static long convert(long duration, DurationUnit unit) {
        return (Long) call("toLong-impl", new Class<?>[] {long.class, DurationUnit.class}, duration, unit);
    }

    private static Object call(String name, Class<?>[] types, Object... args) {
        try {
            Method method = Duration.class.getMethod(name, types);
            return method.invoke(null, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
