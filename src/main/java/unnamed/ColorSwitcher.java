/*
 * Supplies the palette now in use through currentScheme.
 */
package unnamed;

/**
 * Slot type of ThemeColorizer.colorSwitcher: on the planet screen's bottom panel it is the
 * PlanetObserver, which gives the colours of the browser screen.
 */
public interface ColorSwitcher {
    ColorTheme currentScheme();
}
