package unnamed;

/**
 * A note a page asks the planet screen to show (ActivityCallbacks.onAlertRequested, the "onNote"
 * request): its type, an optional count, title, text and link, as AcGalaxyPlanet.handleAction takes
 * them.
 */
public final class PlanetArgs {
    public final String type;
    public final Integer count;
    public final String title;
    public final String text;
    public final String link;

    public PlanetArgs(String type, Integer count, String title, String text, String link) {
        this.type = type;
        this.count = count;
        this.title = title;
        this.text = text;
        this.link = link;
    }
}
