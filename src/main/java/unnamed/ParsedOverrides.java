/*
 * Holds one SimpleArrayMap of parsed overrides. The reference is final, but the map is stored as
 * given, not copied.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;

/**
 * Flag overrides read from the hermetic overrides file (NullSentinels.loadHermeticOverrides): for
 * each config name, the values by flag name.
 */
public final class ParsedOverrides {
    public final SimpleArrayMap configs;

    public ParsedOverrides(SimpleArrayMap configs) {
        this.configs = configs;
    }
}
