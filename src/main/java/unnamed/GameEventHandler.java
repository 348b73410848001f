/*
 * Implementers get one call per event kind, with that event's fields already taken out as strings
 * or flags. Most error events carry a single text, while onTooFast, onImprisoned and onKicked take
 * several.
 */
package unnamed;

/** Receives the planet events of the chat session ("galaxyEvent" bundles) that MultiEventAdapter routes. */
public interface GameEventHandler {
    void showCreatePlanet(boolean created);

    void onJailed(String errorText);

    void showPlanetNotice(String errorText);

    void onBanned(String errorText);

    void onPlanetClosed(String errorText);

    void onPlanetOverflow(String errorText);

    void onTooFast(String planetName, String timeEstimated);

    void onImprisoned(String userNick, String sex, String reason);

    void onKicked(String title, String text);

    void showRateDialog(boolean oldVersion);

    void onAddonsUpdate();
}
