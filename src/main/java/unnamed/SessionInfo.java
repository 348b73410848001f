package unnamed;

/** The chat session's state as a screen asks for it ({@link SessionListener#getStateInfo}); nothing reads it yet. */
public final class SessionInfo {
}
