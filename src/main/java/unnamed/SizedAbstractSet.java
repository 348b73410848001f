/*
 * Set base whose final size() delegates to the subclass's computeSize, so subclasses supply the
 * count there instead of overriding size.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Set;

public abstract class SizedAbstractSet extends AbstractSet<Object> implements Set<Object>, SizedCollection {
    public SizedAbstractSet() {}

    @Override
    public final int size() {
        return this.computeSize();
    }

    public abstract int computeSize();

    // The argument is ignored.
    public SizedAbstractSet(int i) {}
}
