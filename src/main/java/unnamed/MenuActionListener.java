package unnamed;

import ru.quarodex.andgalaxy.planet.MenuAddonItem;

public interface MenuActionListener {
    boolean onMenuItemSelected(int targetId, int actionType, MenuAddonItem item);
}
