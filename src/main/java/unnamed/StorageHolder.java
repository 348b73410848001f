/*
 * Both parts are untyped final fields, so users cast them back to their real types.
 */
package unnamed;

/**
 * A browser's page store: the page repository (primary) and the listener that gets each new page
 * as a NavigationEvent (secondary); BrowserTab.openUrl goes through it.
 */
public final class StorageHolder {
    public final Object primary;
    public final Object secondary;

    public StorageHolder(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
