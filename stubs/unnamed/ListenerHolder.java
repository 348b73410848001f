// Stands for an androidx/kotlin library internal that unnamed.Utils copies (not public in the library version the build uses).
package unnamed;

import java.util.ArrayList;

/** The pooling-container listeners kept in a view's tag. */
public final class ListenerHolder {
    public final ArrayList listeners = new ArrayList();
}
