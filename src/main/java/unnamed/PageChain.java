package unnamed;

/**
 * Where a browser sends a page request: the primary chain opens a url, the secondary one opens a
 * url with a title and flags (see {@link CommandDispatcher}).
 */
public interface PageChain {
    void open(String url, boolean force);

    void openWithOptions(String url, String title, int flags);
}
