/*
 * Immutable holder giving the theme settings a reference to the GalaxyApplication that created
 * them.
 */
package unnamed;

import ru.quarodex.andgalaxy.GalaxyApplication;

/** The theme settings' link back to the application that built them. */
public final class ThemeCallback {
    public final GalaxyApplication application;

    public ThemeCallback(GalaxyApplication application) {
        this.application = application;
    }
}
