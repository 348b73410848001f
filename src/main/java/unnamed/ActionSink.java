/*
 * Contract through which page commands reach their host. The photo methods and openExternalPost
 * carry the page's URL together with its POST data list.
 */
package unnamed;

/** Runs the actions a browser page asks for (photos, links, billing, settings). */
public interface ActionSink {
    void pickPhoto(String url, java.util.List postData, boolean toHistory);

    void takePhoto(String url, java.util.List postData, boolean toHistory);

    void openExternal(String url);

    void openExternalPost(String url, java.util.List postData);

    void startBilling(String productId);

    void openClientSettings();

    void shutdown();
}
