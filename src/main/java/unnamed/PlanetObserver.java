package unnamed;

import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;

/**
 * Watches the planet screen for the app and its bottom panel; gives the colours the panel takes
 * on the browser screen, those of theme "1" in the current light or dark mode.
 */
public final class PlanetObserver implements ColorSwitcher {
    public final AcGalaxyPlanet activity;

    public PlanetObserver(AcGalaxyPlanet activity) {
        this.activity = activity;
    }

    @Override
    public final ColorTheme currentScheme() {
        PlanetRenderer manager = activity.themeManager;
        ThemeInfo theme = manager.registry.findTheme("1");
        return manager.isDark() ? theme.darkPalette : theme.lightPalette;
    }
}
