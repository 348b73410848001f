package unnamed;

import ru.quarodex.andgalaxy.planet.MenuAddonItem;

/** The host of a menu sheet: runs the add-on menu action picked for a user. */
public interface SheetListener {
    boolean onMenuAction(int userId, int actionId, MenuAddonItem action);
}
