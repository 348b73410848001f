/*
 * Immutable page tag that carries the colour string as given, without parsing it.
 */
package unnamed;

/** Page tag: the text colour of the bottom navigation bar. */
public final class NavBarTextHeader implements RequestHeader {
    public final String color;

    public NavBarTextHeader(String color) {
        this.color = color;
    }
}
