/*
 * Callbacks a screen provides for page actions that leave the browser: opening settings, posting
 * to an external link, and taking or picking a photo.
 */
package unnamed;

import java.util.List;

/** What a screen does for the browser's client actions that leave the page. */
public interface ClientActionHandler {
    void openClientSettings();

    void openExternalLinkPost(String url, List params);

    void takePhoto(String url, List params, boolean history);

    void pickPhoto(String url, List params, boolean history);
}
