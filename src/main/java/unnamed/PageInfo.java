/*
 * Mutable pair of scroll numbers, both starting at zero.
 */
package unnamed;

/** What the page reports about itself when it is shown: where it is scrolled to (position and offset). */
public final class PageInfo {
    public int position;
    public int offset;
}
