/*
 * One callback taking target id, action type and item, returning a boolean result.
 */
package unnamed;

import ru.quarodex.andgalaxy.planet.MenuAddonItem;

/** The host of a menu sheet: runs the add-on menu action picked for a user (0: the own user). */
public interface SheetListener {
    boolean onMenuItemSelected(int targetId, int actionType, MenuAddonItem item);
}
