package unnamed;

/** Loads url by POST in the browser; history says whether the page is kept in the history. */
public final class PostAction extends Action {
    public final String url;
    public final boolean history;

    public PostAction(String url, boolean history) {
        url.getClass();
        this.url = url;
        this.history = history;
    }
}
