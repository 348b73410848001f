/*
 * Holds the value of the X-Pull-To-Refresh header.
 */
package unnamed;

/** The X-Pull-To-Refresh header and its value. */
public final class PullToRefreshDirective extends HeaderDirective {
    public final String value;

    public PullToRefreshDirective(String value) {
        this.value = value;
    }
}
