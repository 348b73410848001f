/*
 * Click handler for the planet screen, with its action chosen by type. Types 0 and 1 hide the
 * bottom sheet and show a popup for menu item 32 or 22. Type 2 runs the action of menu item 30.
 * Any other type hides the overlay.
 */
package unnamed;

import android.view.View;

import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;
import ru.quarodex.andgalaxy.planet.MenuAddonItem;

public final class MenuClickListener implements View.OnClickListener {
  public final int type;
  public final AcGalaxyPlanet planet;

  public MenuClickListener(AcGalaxyPlanet planet, int type) {
    this.type = type;
    this.planet = planet;
  }

  @Override
  public final void onClick(View v) {
    if (this.type != 0) {
      if (this.type != 1) {
        if (this.type != 2) {
          // 8 is View.GONE, so the overlay stops taking layout space before onOverlayHidden runs.
          this.planet.overlayView.setVisibility(8);
          this.planet.onOverlayHidden();
        } else {
          ChatController controller = this.planet.session;
          // Without a session or its data model there is no menu to read, so the click does
          // nothing.
          if (controller == null || controller.dataModel == null) {
            return;
          }

          MenuAddonItem item = controller.getMenuItem(30);
          if (item == null) {
            return;
          }

          // Unlike types 0 and 1, this leaves the bottom sheet as it is and runs the action
          // directly instead of showing a popup.
          this.planet.handleMenuAction(1, this.planet.myId, item.action, item);
          return;
        }
      } else {
        this.planet.bottomSheetController.hide();
        ChatController controller = this.planet.session;
        if (controller == null || controller.dataModel == null) {
          return;
        }

        MenuAddonItem item = controller.getMenuItem(22);
        if (item == null) {
          return;
        }

        this.planet.showItemPopup(this.planet.myId, item.action, item, v);
      }
    } else {
      this.planet.bottomSheetController.hide();
      ChatController controller = this.planet.session;
      if (controller == null || controller.dataModel == null) {
        return;
      }

      MenuAddonItem item = controller.getMenuItem(32);
      if (item == null) {
        return;
      }

      this.planet.showItemPopup(this.planet.myId, item.action, item, v);
    }
  }
}
