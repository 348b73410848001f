/*
 * An immutable key that combines a color state list, a configuration and a theme.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;

public final class ResourceKey {
    public final ColorStateList colors;
    public final Configuration configuration;
    public final int themeHash;

    public ResourceKey(ColorStateList colorStateList, Configuration configuration, Resources.Theme theme) {
        colors = colorStateList;
        this.configuration = configuration;
        // Only the theme's hash code is kept, not the theme itself; a null theme maps to 0.
        this.themeHash = theme == null ? 0 : theme.hashCode();
    }
}
