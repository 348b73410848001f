// Stands for an internal class of play-services-measurement's script engine (obfuscated there): a registry's state, copied before each run.
package unnamed;

import java.util.HashMap;

public final class ComponentState {
    public final HashMap values = new HashMap();

    @Override
    public ComponentState clone() {
        ComponentState copy = new ComponentState();
        copy.values.putAll(this.values);
        return copy;
    }
}
