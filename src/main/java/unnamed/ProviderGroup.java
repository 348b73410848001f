/*
 * Immutable Action grouping a named list of items with an enabled flag. The list reference is
 * stored exactly as passed.
 */
package unnamed;

import java.util.List;

public final class ProviderGroup extends Action {
    public final String name;

    public final List items;

    public final boolean enabled;

    public ProviderGroup(String name, List items, boolean enabled) {
        super();
        this.name = name;
        this.items = items;
        this.enabled = enabled;
    }
}
