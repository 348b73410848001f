/*
 * The HashMap keeps no order, and a repeated key keeps only its last value.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Collects entries for a map that is then copied and frozen (ContentRouter kind 27). */
public final class MapBuilder {
    public final Map entries = new HashMap();
}
