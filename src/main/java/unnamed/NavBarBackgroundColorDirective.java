/*
 * Immutable directive that holds the colour string from that header as given, without parsing it.
 */
package unnamed;

/** The X-Galaxy-NavBar-Background-Color header and its value. */
public final class NavBarBackgroundColorDirective extends HeaderDirective {
    public final String value;

    public NavBarBackgroundColorDirective(String value) {
        this.value = value;
    }
}
