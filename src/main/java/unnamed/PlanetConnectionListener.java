/*
 * All these methods are abstract, so an implementer supplies every handler. The interface itself
 * holds no state.
 */
package unnamed;

import ru.quarodex.andgalaxy.planet.MenuAddonItem;

/** What the chat connection reports to the planet screen. */
public interface PlanetConnectionListener {
    void onPlanetClosed();

    void onOldVersionClosed(String s, String s2);

    /**
     * PlanetListener calls this from onTooFast, passing the planet name and the estimated time.
     */
    void onBanned(String planetName, String time);

    void onClosed(String s, String s2);

    void showUpgradeDialog(boolean oldVersion);

    void onOffline();

    void onJoinError(String s);

    void onShowToolbar();

    void onOnline();

    void onServiceRestarted();

    void onImprisoned(String nick, String kind, String reason);

    /**
     * PlanetListener calls this from showCreatePlanet, passing its created flag as refresh.
     */
    void onPlanetLoaded(boolean refresh);

    void onReconnect();

    void onOldClose(String s);

    void onClose(String s);

    void onConnectError(String s);

    void onMenuLoaded();

    void onInfoMessage(String s);

    void onRegisterError(String s);
}
