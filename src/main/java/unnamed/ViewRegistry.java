package unnamed;

import java.util.WeakHashMap;

public class ViewRegistry {
    // Per-view state kept while the view lives.
    public static final WeakHashMap VIEWS = new WeakHashMap<>();
}
