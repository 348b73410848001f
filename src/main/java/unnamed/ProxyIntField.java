/*
 * Serializable Entropy subclass whose four overrides each forward their argument unchanged to the
 * shared Entropy.defaultInstance, so an instance behaves like that default.
 */
package unnamed;

import java.io.Serializable;

public final class ProxyIntField extends Entropy implements Serializable {
    @Override
    public final int adjust(int i) {
        return Entropy.defaultInstance.adjust(i);
    }

    @Override
    public final int count() {
        return Entropy.defaultInstance.count();
    }

    @Override
    public final int round(int i) {
        return Entropy.defaultInstance.round(i);
    }

    @Override
    public final int clamp(int i) {
        return Entropy.defaultInstance.clamp(i);
    }

    public ProxyIntField() {
        super(0);
    }
}
