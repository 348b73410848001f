/*
 * Holds two initially empty raw sets, one for visible items and one for pending items, together
 * with the host they belong to.
 */
package unnamed;

import java.util.HashSet;

public final class ItemTracker {
    public final HashSet visibleItems = new HashSet();
    public final HashSet pendingItems = new HashSet();
    public final ItemHost host;

    public ItemTracker(ItemHost host) {
        this.host = host;
    }
}
