package unnamed;

import java.util.Map;

/** Stored values under their keys (KeyEntry), readable as a map. */
public interface ValueMap {
    Map asMap();
}
