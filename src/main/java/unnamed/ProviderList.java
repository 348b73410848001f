/*
 * Pairs a list title with its items.
 */
package unnamed;

import java.util.List;

/** A titled list of items a page asks the screen to offer (ProviderListAction). */
public final class ProviderList {
    public final String name;
    public final List items;

    public ProviderList(String name, List items) {
        this.name = name;
        this.items = items;
    }
}
