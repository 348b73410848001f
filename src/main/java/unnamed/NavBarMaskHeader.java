/*
 * Immutable page tag that carries its value string as given, without parsing it.
 */
package unnamed;

/** Page tag: the accent (icon) colour of the bottom navigation bar. */
public final class NavBarMaskHeader implements RequestHeader {
    public final String value;

    public NavBarMaskHeader(String value) {
        this.value = value;
    }
}
