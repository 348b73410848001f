/*
 * Holds the X-Reg-Page header as a flag.
 */
package unnamed;

/** The X-Reg-Page header: whether the page is the registration page. */
public final class RegPageDirective extends HeaderDirective {
    public final boolean enabled;

    public RegPageDirective(boolean enabled) {
        this.enabled = enabled;
    }
}
