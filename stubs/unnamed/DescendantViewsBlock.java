// Stands for an androidx/kotlin library internal that unnamed.Utils copies (not public in the library version the build uses).
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Yields a view and all of its descendants, depth first. */
public final class DescendantViewsBlock {
    private final View root;

    public DescendantViewsBlock(View root, Object continuation) {
        this.root = root;
    }

    /**
     * Adds the whole tree in one pass, whereas the androidx view sequence yields views lazily, one
     * at a time.
     */
    void yieldAll(SequenceIterator iterator) {
        add(iterator, root);
    }

    private static void add(SequenceIterator iterator, View view) {
        iterator.items.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                add(iterator, group.getChildAt(i));
            }
        }
    }
}
