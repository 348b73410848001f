/*
 * Handles list item clicks in one of two setups chosen by mode: 0 for a planet popup menu, and any
 * other value for a dialog list. The owner and holder must match the mode, either AcGalaxyPlanet
 * with GalaxyPopupMenu or DialogButton with DialogHolder, or the casts throw ClassCastException.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;
import ru.quarodex.andgalaxy.planet.MenuAddonItem;
import ru.quarodex.andgalaxy.views.GalaxyPopupMenu;

public final class MenuItemClickListener implements AdapterView.OnItemClickListener {
    public final int mode;
    public final Object owner;
    public final Object holder;

    public MenuItemClickListener(Object owner, int mode, Object holder) {
        this.mode = mode;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    // AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (this.mode) {
            case 0: {
                // The clicked row view carries its menu item in its tag.
                MenuAddonItem item = ((MenuAddonHolder2) view.getTag()).item;
                int type = item.type;
                AcGalaxyPlanet planet = (AcGalaxyPlanet) this.owner;
                // type 9 needs the clicked view as an anchor
                if (type == 9) {
                    planet.onPanelItemClick(planet.menuTargetId, type, item, view);
                } else {
                    planet.performMenuAction(planet.menuTargetType, planet.menuTargetId, type, item);
                }
                ((GalaxyPopupMenu) this.holder).dismiss();
                return;
            }
            default: {
                DialogButton button = (DialogButton) this.owner;
                DialogInterface.OnClickListener listener = button.listener;
                DialogHolder dialogHolder = (DialogHolder) this.holder;
                // The dialog's listener receives the clicked position as the button index.
                listener.onClick(dialogHolder.dialog, position);
                if (!button.dismissOnClick) {
                    dialogHolder.dialog.dismiss();
                }
                return;
            }
        }
    }
}
