/*
 * Stateless singleton; the one INSTANCE is shared by every request that needs this header.
 */
package unnamed;

/** The X-Galaxy-On-Back-Pressed-Control header, set to 1. */
public final class BackPressedControlDirective extends HeaderDirective {
    public static final BackPressedControlDirective INSTANCE = new BackPressedControlDirective();

    private BackPressedControlDirective() {
    }
}
