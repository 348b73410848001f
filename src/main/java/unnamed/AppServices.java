package unnamed;

/**
 * The application as the browser screens see it (GalaxyApplication): the browser tab and its
 * JavaScript bridge are given it when built. The same role stands as SignManager in the browser
 * fragments and as LinkHandler in BrowserTab.
 */
public interface AppServices {
}
