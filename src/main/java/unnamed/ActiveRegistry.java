/*
 * Holds one static LinkedHashSet, which keeps insertion order, shared by all callers.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class ActiveRegistry
{
    public static final LinkedHashSet registry = new LinkedHashSet();
}
