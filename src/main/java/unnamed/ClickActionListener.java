/*
 * Click handler for a ConfirmationFragment: kind 0 only dismisses it, while any other kind first
 * runs the fragment's ActionModel against its AcGalaxyPlanet host and then dismisses. The action
 * type picks the path: "onlst" runs a client menu item, "get" loads a page in the browser tab, and
 * "post" sends a NavigateAction through the tab's script bridge.
 */
package unnamed;

import android.view.View;

import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;
import ru.quarodex.andgalaxy.http.ActionModel;
import ru.quarodex.andgalaxy.planet.MenuAddonItem;

public final class ClickActionListener implements View.OnClickListener {
    public final int kind;
    public final ConfirmationFragment dialog;

    public ClickActionListener(ConfirmationFragment confirmationFragment, int i) {
        this.kind = i;
        this.dialog = confirmationFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        ConfirmationFragment confirmationFragment = this.dialog;
        switch (i) {
            case 0:
                confirmationFragment.dismiss();
                return;
            default:
                ActionModel actionModel = confirmationFragment.actionModel;
                AcGalaxyPlanet acGalaxyPlanet = confirmationFragment.planetActivity;
                // With no planet activity, or with an unrecognised type, nothing runs and the
                // dialog is still dismissed.
                if (acGalaxyPlanet != null) {
                    if ("onlst".equals(actionModel.type)) {
                        // target and extra must be decimal integers, otherwise parseInt throws
                        // NumberFormatException before dismiss is reached.
                        MenuAddonItem menuItem = acGalaxyPlanet.client.getMenuItem(Integer.parseInt(actionModel.target));
                        // An id with no matching menu item is skipped silently.
                        if (menuItem != null) {
                            acGalaxyPlanet.performMenuAction(1, Integer.parseInt(actionModel.extra), menuItem.type, menuItem);
                        }
                    } else if ("get".equals(actionModel.type)) {
                        BrowserTab browserTab = acGalaxyPlanet.browser;
                        String str = actionModel.target;
                        browserTab.getClass();
                        str.getClass();
                        browserTab.loadPage(str, true);
                    } else if ("post".equals(actionModel.type)) {
                        BrowserTab browserTab2 = acGalaxyPlanet.browser;
                        String str2 = actionModel.target;
                        browserTab2.getClass();
                        str2.getClass();
                        // Chaining is switched off before the navigate command is dispatched.
                        browserTab2.setChainEnabled(false);
                        browserTab2.jsBridge.dispatchCommand(new NavigateAction(str2, false));
                    }
                }
                confirmationFragment.dismiss();
                return;
        }
    }
}
