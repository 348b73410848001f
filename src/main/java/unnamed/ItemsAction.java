/*
 * Carries a page command's item list and title; both are fixed at construction and may be null.
 */
package unnamed;

import java.util.ArrayList;

/** A page command CommandDispatcher.dispatchCommand carries out. */
public final class ItemsAction extends Action {
    public final ArrayList items;
    public final String title;

    public ItemsAction(ArrayList items, String title) {
        this.items = items;
        this.title = title;
    }
}
