/*
 * Tags a page with whether it is a registration page.
 */
package unnamed;

/** Page tag: whether the page is a registration page. */
public final class RegPageHeader implements RequestHeader {
    public final boolean value;

    public RegPageHeader(boolean value) {
        this.value = value;
    }
}
