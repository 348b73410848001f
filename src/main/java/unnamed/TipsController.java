/*
 * Hands out tips one at a time, cycling through the list from the offset and counting how many it
 * has given.
 */
package unnamed;

import java.util.List;

/** Picks the tip to show from the tip lines, starting at the offset and showing at most limit of them. */
public final class TipsController {
    public final List items;
    public final int offset;
    public final int limit;
    public boolean enabled;
    private int shown;

    public TipsController(List items, int offset, int limit) {
        this.items = items;
        this.offset = offset;
        this.limit = limit;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** The next tip, or null when tips are off or the limit is reached. */
    public String next() {
        // A limit of zero or less means no limit, and disabling keeps the count, so re-enabling
        // resumes where it stopped.
        if (!enabled || items.isEmpty() || (limit > 0 && shown >= limit)) {
            return null;
        }
        // The modulo wraps around the list, so five items and offset 3 give indices 3, 4, 0, 1.
        String tip = (String) items.get((offset + shown) % items.size());
        shown++;
        return tip;
    }
}
