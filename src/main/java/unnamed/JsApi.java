package unnamed;

/**
 * The "galaBrowser" JavaScript interface of a browser: the page's messages go through the bridge
 * binding, the helper binding takes the helper's, with the app (linkHandler) and the page
 * repository at hand.
 */
public final class JsApi {
    public final RouteBinding bridge;
    public final RouteBinding helper;
    public final AppServices linkHandler;
    public final PageRepository repository;

    public JsApi(RouteBinding bridge, RouteBinding helper, AppServices linkHandler, PageRepository repository) {
        this.bridge = bridge;
        this.helper = helper;
        this.linkHandler = linkHandler;
        this.repository = repository;
    }
}
