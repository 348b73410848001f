/*
 * Mutable holder for a raw list of items, null until assigned.
 */
package unnamed;

import java.util.List;

public final class ItemContainer {
    public List items = null;
}
