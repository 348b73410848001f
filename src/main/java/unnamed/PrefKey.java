/*
 * Wraps a preference name so it can be used as a map key.
 */
package unnamed;

/** The name a stored preference value is kept under. */
public final class PrefKey {
    public final String name;

    public PrefKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        // Two keys are equal when their names match. A key with a null name throws here and in
        // hashCode.
        return other instanceof PrefKey && ((PrefKey) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
