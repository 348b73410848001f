/*
 * Two entry points for a page load; both pass the force flag through, and openWithOptions also
 * takes a parameter list.
 */
package unnamed;

/**
 * Where a browser sends a page request: the primary chain opens a url, the secondary one posts
 * parameters to a url (see {@link CommandDispatcher}).
 */
public interface PageChain {
    void open(String url, boolean force);

    void openWithOptions(String url, java.util.List params, boolean force);
}
