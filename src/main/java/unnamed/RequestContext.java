/*
 * Every member is a parameterless getter, so callers read each fact on its own with no setup or
 * call order. Screen values come as ints, dark mode as a flag, and orientation, user agent,
 * versions and theme as strings.
 */
package unnamed;

/**
 * What the requests report about the running client: the screen's measures and orientation, the
 * web view's user agent, the loaded browser style and script versions, and the chat theme.
 * The application's implementation is the one {@code GalaxyApplication.getRequestFactory()} builds.
 */
public interface RequestContext {
    int getScreenWidth();

    int getScreenHeight();

    int getScreenDpi();

    int getNavBarHeight();

    String getOrientation();

    String getUserAgent();

    /** The version of the browser script now loaded. */
    String getJsVersion();

    String getScriptVersion();

    /** The browser style (css) now loaded. */
    String currentStyle();

    String getCurrentChatTheme();

    boolean isDarkMode();
}
