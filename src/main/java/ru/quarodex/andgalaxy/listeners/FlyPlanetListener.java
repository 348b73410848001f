/*
 * Callback interface with one method per outcome of a planet trip. Most failures arrive as a ready
 * error text, while onTooFast and onImprison pass separate pieces for the implementer to use.
 */
package ru.quarodex.andgalaxy.listeners;

/** Receives the planet-travel outcomes routed by FlyPlanetReceiver. */
public interface FlyPlanetListener {
    void onCreatePlanet(boolean created);

    void onJailed(String errorText);

    void onUnknownPlanet(String errorText);

    void onBanned(String errorText);

    void onPlanetClosed(String errorText);

    void onPlanetOverflow(String errorText);

    void onTooFast(String planetName, String timeEstimated);

    void onImprison(String userNick, String sex, String reason);

    void onKicked(String title);

    void onGoogleRate(boolean oldVersion);
}
