/*
 * Holds the page's pull-to-refresh value as a request tag.
 */
package unnamed;

/** Page tag: the pull-to-refresh setting of the page, passed on to the page's text listener. */
public final class PullToRefreshHeader implements RequestHeader {
    public final String value;

    public PullToRefreshHeader(String value) {
        this.value = value;
    }
}
