/*
 * Two getters, one for credentials and one for session state.
 */
package unnamed;

/** Gives the signed-in user's credentials and the session's state. */
public interface SessionListener {
    UserCredentials getCredentials();

    SessionInfo getStateInfo();
}
