/*
 * Mutable tip settings: the items kept as Object, the offset and limit, and an enabled flag that
 * starts true.
 */
package unnamed;

/** The tips the server sent ("887"/"888"): the lines, the window shown (offset, limit), and whether tips are on. */
public final class TipsState {
    public Object items;
    public int offset;
    public int limit;
    public boolean enabled = true;

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
