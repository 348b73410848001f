/*
 * Immutable directive that holds the colour string from that header as given, without parsing it.
 */
package unnamed;

/** The X-Galaxy-NavBar-Text-Color header and its value. */
public final class NavBarTextColorDirective extends HeaderDirective {
    public final String value;

    public NavBarTextColorDirective(String value) {
        this.value = value;
    }
}
