/*
 * Single-method interface for anything that can hand out an Iterator over its contents.
 */
package unnamed;

import java.util.Iterator;

public interface IteratorProvider {
    Iterator iterator();
}
