/*
 * An immutable value whose five fields are fixed in the constructor. count is a boxed Integer, so
 * it can be null, while type is a primitive and always holds a number.
 */
package unnamed;

/**
 * A note a page asks the planet screen to show (ActivityCallbacks.onAlertRequested, the "onNote"
 * request, built from the page's "note" command): its delay (type, -1 when missing), an optional
 * background colour (count), text (title), image (text) and note action (link), as
 * AcGalaxyPlanet.showPopup shows them.
 */
public final class PlanetArgs {
    public final int type;
    public final Integer count;
    public final String title;
    public final String text;
    public final String link;

    public PlanetArgs(int type, Integer count, String title, String text, String link) {
        this.type = type;
        this.count = count;
        this.title = title;
        this.text = text;
        this.link = link;
    }
}
