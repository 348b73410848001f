/*
 * Immutable directive that holds the colour string from that header as given, without parsing it.
 */
package unnamed;

/** The X-Galaxy-NavBar-Mask-Color header and its value. */
public final class NavBarMaskColorDirective extends HeaderDirective {
    public final String value;

    public NavBarMaskColorDirective(String value) {
        this.value = value;
    }
}
