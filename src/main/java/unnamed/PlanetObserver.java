/*
 * Supplies the browser screen's panel colours from the planet screen's themeManager. They always
 * come from the theme registered as "1", using the dark or light palette that isDark picks.
 * Bundles it receives are passed to a new PlanetListener.
 */
package unnamed;

import android.os.Bundle;

import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;

/**
 * Watches the planet screen for the app and its bottom panel; gives the colours the panel takes
 * on the browser screen, those of theme "1" in the current light or dark mode. Subscribed to a
 * new chat controller's events, it passes them on as {@link PlanetListener} does.
 */
public final class PlanetObserver implements ColorSwitcher, BundleListener {
    public final AcGalaxyPlanet activity;

    public PlanetObserver(AcGalaxyPlanet activity) {
        this.activity = activity;
    }

    @Override
    public final ColorTheme currentScheme() {
        PlanetRenderer manager = activity.themeManager;
        // The findTheme result is used without a null check, so theme "1" must be registered.
        ThemeInfo theme = manager.registry.findTheme("1");
        return manager.isDark() ? theme.darkPalette : theme.lightPalette;
    }

    @Override
    public final void onEvent(Bundle bundle) {
        // A throwaway PlanetListener per event makes the forwarding identical to
        // PlanetListener.onEvent.
        new PlanetListener(activity).onEvent(bundle);
    }
}
