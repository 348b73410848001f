/*
 * Immutable report built in one step; params is the given map itself, so later changes to that map
 * show up here.
 */
package unnamed;

import java.util.LinkedHashMap;

/** What a page reports about itself when it is left (getPageInformation): its form action, post parameters and scroll. */
public final class PageInformation {
    public final String action;
    public final LinkedHashMap params;
    public final int scroll;

    public PageInformation(String action, LinkedHashMap params, int scroll) {
        this.action = action;
        this.params = params;
        this.scroll = scroll;
    }
}
