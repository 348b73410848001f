/*
 * Callback interface for changes on the current planet: users joining, leaving and changing,
 * objects appearing, moving and changing state, views being added and removed, weather, and planet
 * parameters. Every method takes plain decoded values.
 */
package ru.quarodex.andgalaxy.listeners;

/** Receives the planet-scene broadcasts routed by PlanetReceiver. */
public interface PlanetListener {
    void onUserJoined(int userId);

    /**
     * A departure carries a whole parting scene in one call: colors and positions arrays, a portal
     * image and arrow, and a text box string.
     */
    void onUserParted(int userId, String userName, String action, int[] colors, int[] positions,
            String portalImage, int portalArrow, String textbox);

    void onUserAward(int userId, int awardCode);

    void onUserRating(int userId, int rating, String aura);

    void onUserRole(int userId, int role, String extra);

    void onUserMoved(int userId, float position);

    void onUserRenamed(int userId, String nickname);

    void onUserEmotion(int userId, int emotionId, String text);

    void onUserNewView(int userId);

    void onObjectAdded(int objectId);

    void onObjectDeleted(int objectId);

    void onObjectPositionSet(int objectId, int x, int y);

    /**
     * A move takes float coordinates plus a jump height and time, while onObjectPositionSet places
     * an object at int coordinates.
     */
    void onObjectMoved(int objectId, float x, float y, int jumpHeight, int jumpTime);

    void onObjectStateSet(int objectId, String status);

    void onObjectTypeDeleted(int objectType);

    /**
     * Gives both the old and the new point of the object and the move time in one call.
     */
    void onObjectSpeedSet(int objectId, float oldX, float oldY, float newX, float newY, int moveTime);

    void onGradientSet();

    void onNewInterior();

    void onUserViewChanged(int userId);

    void onViewScript(int scriptId, int[] users);

    /**
     * Adds and removals use the same shape: a kind, an id and the affected view ids.
     */
    void onViewAdded(int kind, int id, int[] viewIds);

    void onViewRemoved(int kind, int id, int[] viewIds);

    void onWeather(int weatherType);

    void onPlanetParams(boolean jumpLimit);
}
