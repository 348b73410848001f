/*
 * Holds only a kind number and its owner object, both fixed at construction, and adds no methods
 * of its own to SettingsStore.
 */
package unnamed;

/** The settings slot (SettingsStore) of a browser a fragment owns; kind says which fragment made it. */
public final class FragmentCallback implements SettingsStore {
    public final int kind;
    public final Object owner;

    public FragmentCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
