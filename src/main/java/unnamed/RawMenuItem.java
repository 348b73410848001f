/*
 * Holds one browser menu entry as the page script supplies it.
 */
package unnamed;

/** A browser menu entry as the page script gives it: label, description and the action it runs. */
public final class RawMenuItem {
    public final String label;
    public final String description;
    public final Action action;

    public RawMenuItem(String label, String description, Action action) {
        this.label = label;
        this.description = description;
        this.action = action;
    }
}
