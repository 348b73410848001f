/*
 * Immutable event that pairs a page record with its replace flag.
 */
package unnamed;

/** A page to show; replace keeps the current page in the history. */
public final class NavigationEvent extends BrowserEvent {
    public final PageRecord page;
    public final boolean replace;

    public NavigationEvent(PageRecord page, boolean replace) {
        // A null page throws NullPointerException here, before any field is set.
        page.getClass();
        this.page = page;
        this.replace = replace;
    }
}
