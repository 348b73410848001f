/*
 * Marker singleton that carries no data; only its type and identity matter.
 */
package unnamed;

/** Tags a page that handles the back button itself. */
public final class BackPressTag implements RequestHeader {
    public static final BackPressTag INSTANCE = new BackPressTag();

    private BackPressTag() {
    }
}
