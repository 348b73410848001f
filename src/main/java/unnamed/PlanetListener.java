package unnamed;

import android.os.Bundle;

import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;
import ru.quarodex.andgalaxy.browser.ui.widget.GalaxyWebView;

/**
 * Listener of the planet screen: passes the chat controller's events to the screen's menu and
 * popup handlers, hides the toolbar while the browser page scrolls down and shows it when it
 * scrolls back, and sends the text of an input dialog to the chat.
 */
public final class PlanetListener implements BundleListener, GalaxyWebView.OnScrollChangeListener, InputHandler {
    public AcGalaxyPlanet activity;

    public PlanetListener() {
    }

    public PlanetListener(AcGalaxyPlanet activity) {
        this.activity = activity;
    }

    @Override
    public final void onEvent(Bundle bundle) {
        PlanetEventHandler menu = activity.menuBridge;
        if (menu != null) {
            menu.onGalaxyEvent(bundle);
        }
        PlanetEventHandler popup = activity.popupBridge;
        if (popup != null) {
            popup.onGalaxyEvent(bundle);
        }
    }

    @Override
    public final void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (!activity.hideOnScroll) {
            return;
        }
        if (scrollY > oldScrollY && scrollY > activity.toolbarHideOffset) {
            activity.setToolbarVisible(false);
        } else if (scrollY < oldScrollY - activity.toolbarShowOffset || scrollY <= activity.toolbarShowOffset) {
            activity.setToolbarVisible(true);
        }
    }

    @Override
    public final void onTextEntered(String text) {
        if (text != null) {
            activity.sendChatMessage(0, text);
        }
    }
}
