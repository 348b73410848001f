/*
 * Static helper only; the private constructor keeps it from being built.
 */
package unnamed;

import android.content.Context;

/** Resolves the name of a string resource of the app to its text. */
public final class ResourceResolver {
    private ResourceResolver() {
    }

    /** The text of the string resource of that name, or null when the app has none. */
    public static String resolve(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        // getIdentifier gives 0 for an unknown name, so 0 becomes null instead of letting
        // getString throw.
        return id == 0 ? null : context.getResources().getString(id);
    }
}
