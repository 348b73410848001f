package unnamed;

import android.view.View;
import android.widget.AdapterView;

import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;
import ru.quarodex.andgalaxy.planet.MenuAddonItem;
import ru.quarodex.andgalaxy.views.GalaxyPopupMenu;

/** A pick in a panel popup menu runs the item on the planet screen and closes the menu. */
public final class PopupItemListener implements AdapterView.OnItemClickListener {
    public final AcGalaxyPlanet planet;
    public final int kind;
    public final GalaxyPopupMenu menu;

    public PopupItemListener(AcGalaxyPlanet planet, int kind, GalaxyPopupMenu menu) {
        this.planet = planet;
        this.kind = kind;
        this.menu = menu;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        if (item instanceof MenuAddonItem) {
            MenuAddonItem menuItem = (MenuAddonItem) item;
            planet.onPanelItemClick(planet.menuTargetId, menuItem.type, menuItem, view);
        }
        menu.dismiss();
    }
}
