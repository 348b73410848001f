/*
 * Immutable: the value is fixed at construction and not checked for null.
 */
package unnamed;

/** The X-Galaxy-Menu-Section header and its value. */
public final class MenuSectionDirective extends HeaderDirective {
    public final String value;

    public MenuSectionDirective(String value) {
        this.value = value;
    }
}
