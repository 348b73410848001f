/*
 * Lazy component holder: a context and kind fixed by the chosen constructor, a slot filled on
 * first use, and a static field for the shared instance.
 */
package unnamed;

import android.content.Context;

/** Holds a component made lazily on first use; kind names which one. One instance is shared. */
public final class ComponentHolder {
    /**
     * Static and not assigned here; whichever code sets it decides which holder is shared.
     */
    public static ComponentHolder instance;
    public Context context;
    public int kind;
    /** The component, made on first getValue(). */
    public Object lazyComponent;

    /** The pay SDK's shared holder, made without a context. */
    public ComponentHolder() {
    }

    /** A screen's own holder (kind 0). */
    public ComponentHolder(Context context) {
        this.context = context;
    }

    /**
     * kind stays 0 in the other constructors, so this one is needed for any other component.
     */
    public ComponentHolder(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
