/*
 * Static helpers only; the private constructor keeps the class from being built.
 */
package unnamed;

import android.content.Context;

/** Resource lookups by name. */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    /** The id of the named resource of the given type in the app's package, or 0 when there is none. */
    public static int getResourceId(Context context, String name, String type) {
        // An unknown name, or a name under another type, gives 0, which callers must check before
        // using the id.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
