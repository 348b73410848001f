/*
 * Keeps preference values in insertion order and lets them change only while frozen is false; once
 * frozen is set, put throws.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stored preference values that may be changed until they are frozen. */
public final class MutablePrefs {
    public final Map entries = new LinkedHashMap();
    public boolean frozen;

    /** A copy of the values, safe to walk while entries change. */
    public Map asMap() {
        return Collections.unmodifiableMap(new LinkedHashMap(entries));
    }

    public void checkMutable() {
        if (frozen) {
            throw new IllegalStateException("Preferences are frozen and can no longer change.");
        }
    }

    public void put(PrefKey key, Object value) {
        // The check runs first, so a rejected put leaves entries unchanged.
        checkMutable();
        entries.put(key, value);
    }
}
