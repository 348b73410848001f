/*
 * Immutable page tag that carries the colour string as given, without parsing it.
 */
package unnamed;

/** Page tag: the background colour of the bottom navigation bar. */
public final class NavBarBackgroundHeader implements RequestHeader {
    public final String color;

    public NavBarBackgroundHeader(String color) {
        this.color = color;
    }
}
