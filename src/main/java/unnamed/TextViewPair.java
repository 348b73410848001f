/*
 * Immutable holder pairing a title view with the value view below it, both typed as Object.
 */
package unnamed;

/** A title view and the value view shown under it. */
public final class TextViewPair {
    public final Object titleView;
    public final Object valueView;

    public TextViewPair(Object titleView, Object valueView) {
        this.titleView = titleView;
        this.valueView = valueView;
    }
}
