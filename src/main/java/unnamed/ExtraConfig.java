/*
 * Mutable holder for one raw map with no default, so flags starts as null.
 */
package unnamed;

import java.util.HashMap;

/** The application's extra settings: feature flags by name. */
public final class ExtraConfig {
    public HashMap flags;
}
