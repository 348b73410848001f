/*
 * Stateless singleton directive; the private constructor leaves INSTANCE as the only instance.
 */
package unnamed;

/** The X-Galaxy-NavBar-Hidden header, set to 1. */
public final class NavBarHiddenDirective extends HeaderDirective {
    public static final NavBarHiddenDirective INSTANCE = new NavBarHiddenDirective();

    private NavBarHiddenDirective() {
    }
}
