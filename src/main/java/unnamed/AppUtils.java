/*
 * Has no instances: the private constructor keeps it a pure name holder.
 */
package unnamed;

/** The owner that ActionMapper.JSON_TO_ARRAY names as the home of its jsonToArray function. */
public final class AppUtils {
    private AppUtils() {
    }
}
