package unnamed;

/**
 * Holds the login screen's requested account id together with its auto-login flag.
 */
public final class TextState {
    public String requestedId;
    public boolean autoLogin;
}
