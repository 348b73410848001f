/*
 * Declares no methods of its own; it only holds the GalaxyApplication it was given at
 * construction.
 */
package unnamed;

import ru.quarodex.andgalaxy.GalaxyApplication;

/**
 * The application's listener for the app update's install state; the update check registers it
 * with the startup holder's listeners while an update is available.
 */
public final class NetworkListener implements AppUpdateListener {
    public final GalaxyApplication application;

    public NetworkListener(GalaxyApplication application) {
        this.application = application;
    }
}
