/*
 * Immutable Action holding a display label and whether this option is selected.
 */
package unnamed;

public final class OptionItem extends Action {
    public final java.lang.String label;

    public final boolean selected;

    public OptionItem(java.lang.String label, boolean selected) {
        super();
        this.label = label;
        this.selected = selected;
    }
}
