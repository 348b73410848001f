// Stands for an androidx/kotlin library internal that unnamed.Utils copies (not public in the library version the build uses).
package unnamed;

import java.util.AbstractCollection;
import java.util.Comparator;

/** A collection kept in the order of its comparator. */
public abstract class SortedCollection<E> extends AbstractCollection<E> {
    public Comparator comparator;
}
