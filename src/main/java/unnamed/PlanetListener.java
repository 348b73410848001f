/*
 * Adapts the chat controller's callbacks to AcGalaxyPlanet. Raw event bundles go to the screen's
 * menu and popup bridges and then through two MultiEventAdapters. Typed auth, connection and
 * planet callbacks are each forwarded to one activity method. The listener also shows or hides the
 * toolbar from web-view scroll deltas and sends entered text to the chat. It keeps no state beyond
 * the activity reference.
 */
package unnamed;

import android.os.Bundle;

import ru.quarodex.andgalaxy.activities.AcGalaxyPlanet;
import ru.quarodex.andgalaxy.browser.ui.widget.GalaxyWebView;

/**
 * Listener of the planet screen: passes the chat controller's events to the screen's menu and
 * popup handlers, and its connection, login and planet outcomes to the screen as MultiEventAdapter
 * routes them (types 18 and 26, as for AcAstral), hides the toolbar while the browser page scrolls down and shows it when it
 * scrolls back, and sends the text of an input dialog to the chat.
 */
public final class PlanetListener implements BundleListener, GalaxyWebView.OnScrollChangeListener, InputHandler, AuthEventHandler, GameEventHandler,
        LifecycleCallbacks {
    public AcGalaxyPlanet activity;

    /**
     * This constructor leaves activity null, so it must be assigned before any callback arrives.
     */
    public PlanetListener() {
    }

    public PlanetListener(AcGalaxyPlanet activity) {
        this.activity = activity;
    }

    // The screen keeps one subscription to the chat's events (onPause ends it); a new connection's replaces the last.
    @Override
    public final void attachSession(Cancelable cancelable) {
        Disposable last = activity.subscription;
        // The method reference adapts the Cancelable to the Disposable the screen stores.
        activity.subscription = cancelable::cancel;
        // The old session is disposed only after the new one is stored, so subscription never goes
        // null in between.
        if (last != null) {
            last.dispose();
        }
    }

    @Override
    public final void onEvent(Bundle bundle) {
        // The menu bridge sees each event before the popup bridge, and a missing bridge is
        // skipped.
        PlanetEventHandler menu = activity.menuBridge;
        if (menu != null) {
            menu.onGalaxyEvent(bundle);
        }
        PlanetEventHandler popup = activity.popupBridge;
        if (popup != null) {
            popup.onGalaxyEvent(bundle);
        }
        // Two adapters are built for each event, so every bundle is checked against both type
        // sets, 18 first and then 26.
        new MultiEventAdapter(18, this).dispatchGameEvent(bundle);
        new MultiEventAdapter(26, this).dispatchGameEvent(bundle);
    }

    // Login errors close the screen for the login screen ("old_close"), an account in use closes it ("close").
    @Override public void showAuthError(String title) { activity.onOldClose(title); }
    @Override public void showAuthErrorWithText(String title, String text) { activity.onOldVersionClosed(title, text); }
    @Override public void showAuthInUse(String title) { activity.onClose(title); }
    @Override public void showAuthInUseWithText(String title, String text) { activity.onClosed(title, text); }
    // A new link logs in; while it is being restored the screen shows its offline controls.
    @Override public void onConnected() { activity.onReconnect(); }
    @Override public void onServerUnavailable() { activity.onPlanetClosed(); }
    @Override public void onReconnecting() { activity.onOffline(); }
    @Override public void onReconnected() { activity.onOnline(); }
    @Override public void onNewConnection() { activity.onServiceRestarted(); }
    /**
     * Plain galaxy events, logout and addon updates need nothing from the screen here.
     */
    @Override public void onGalaxyEvent() { }
    @Override public void onLogout() { }

    @Override public void showPlanetNotice(String errorText) { activity.onJoinError(errorText); }
    /**
     * A ban is shown through the same join-error path as a planet notice.
     */
    @Override public void onBanned(String errorText) { activity.onJoinError(errorText); }
    @Override public void onPlanetClosed(String errorText) { activity.onConnectError(errorText); }
    /**
     * onTooFast reaches the screen's onBanned, with the planet name and the estimated time in that
     * order.
     */
    @Override public void onTooFast(String planetName, String timeEstimated) { activity.onBanned(planetName, timeEstimated); }
    @Override public void onImprisoned(String userNick, String sex, String reason) { activity.onImprisoned(userNick, sex, reason); }
    @Override public void showRateDialog(boolean oldVersion) { activity.showUpgradeDialog(oldVersion); }
    // Our own JOIN: the screen draws the planet it joined.
    @Override public void showCreatePlanet(boolean created) { activity.onPlanetLoaded(created); }
    /**
     * Jailing and planet overflow are shown as login and register errors.
     */
    @Override public void onJailed(String errorText) { activity.onLoginError(errorText); }
    @Override public void onPlanetOverflow(String errorText) { activity.onRegisterError(errorText); }
    // A kick off the planet is shown as the screen shows server errors.
    @Override public void onKicked(String title, String text) { activity.onServerError(title, text); }
    @Override public void onAddonsUpdate() { }

    @Override
    public final void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (!activity.hideOnScroll) {
            return;
        }
        // Hides only while scrolling down and past toolbarHideOffset. For example, with an offset
        // of 100, moving from 80 to 120 hides the toolbar.
        if (scrollY > oldScrollY && scrollY > activity.toolbarHideOffset) {
            activity.setToolbarVisible(false);
        } else if (scrollY < oldScrollY - activity.toolbarShowOffset || scrollY <= activity.toolbarShowOffset) {
            activity.setToolbarVisible(true);
        }
    }

    @Override
    public final void onTextEntered(String text) {
        // A null text is dropped, but an empty string is still sent.
        if (text != null) {
            activity.sendChatMessage(0, text);
        }
    }
}
