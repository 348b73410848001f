/*
 * Both values are final and set once in the constructor, so a reset's content cannot change after
 * it is built.
 */
package unnamed;

/** What a page's reset command carries: the state handed to the tab listener, and whether the current page's url is cleared. */
public final class ResetInfo {
    public final String state;
    public final boolean clearUrl;

    public ResetInfo(String state, boolean clearUrl) {
        this.state = state;
        this.clearUrl = clearUrl;
    }
}
