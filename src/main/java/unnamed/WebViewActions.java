/*
 * Two operations, each taking no arguments and returning nothing, that an owner of a web view
 * implements.
 */
package unnamed;

/** What can be done to a web view from outside it: hide it, or post a task to its thread. */
public interface WebViewActions {
    void hideWebView();

    void postWebViewTask();
}
