/*
 * Stateless singleton tag; the private constructor leaves INSTANCE as the only instance.
 */
package unnamed;

/** Page tag: the page hides the bottom navigation bar. */
public final class NavBarHiddenHeader implements RequestHeader {
    public static final NavBarHiddenHeader INSTANCE = new NavBarHiddenHeader();

    private NavBarHiddenHeader() {
    }
}
