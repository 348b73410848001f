/*
 * Holds one Settings reference in a final field, set once.
 */
package unnamed;

public final class ConfigHolder {
    public final Settings settings;

    public ConfigHolder(Settings settings) {
        this.settings = settings;
    }
}
