/*
 * Sorts by priority, highest first, and breaks ties by ascending id.
 */
package unnamed;

import java.util.Comparator;

import ru.quarodex.andgalaxy.planet.MenuAddonItem;

/** Orders menu items by priority, highest first (as the server sent them), then by id. */
public final class MenuItemComparator implements Comparator {
    public final int kind;

    public MenuItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        MenuAddonItem first = (MenuAddonItem) a;
        MenuAddonItem second = (MenuAddonItem) b;
        if (first.priority != second.priority) {
            // The arguments are swapped for descending order: priorities 5 and 3 put 5 first.
            // Integer.compare avoids the overflow a subtraction could hit.
            return Integer.compare(second.priority, first.priority);
        }
        // For equal priorities, ids 7 and 2 put 2 first, so any two distinct ids always get a
        // fixed order.
        return Integer.compare(first.id, second.id);
    }
}
