/*
 * A callback that takes a target id, an action type and the chosen add-on item, and returns a
 * boolean.
 */
package unnamed;

import ru.quarodex.andgalaxy.planet.MenuAddonItem;

/** The planet screen's name for a {@link SheetListener}. */
public interface MenuActionListener extends SheetListener {
    boolean onMenuItemSelected(int targetId, int actionType, MenuAddonItem item);
}
