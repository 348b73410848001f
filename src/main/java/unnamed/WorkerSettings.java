/*
 * Carries a kind fixed at construction and a mutable hasher, and turns names into NewEntry flags
 * that are bound to that hasher.
 */
package unnamed;

/** Settings of the kind given, for a worker (ContentRouter kind 11 keeps a kind-3 one). */
public final class WorkerSettings {
    public final int kind;
    /** As a flag factory (HashedCache's slots): the factory its flags share. */
    public Object hasher;

    public WorkerSettings(int kind) {
        this.kind = kind;
    }

    /** A boolean flag under the name, with the default given. */
    public NewEntry createEntry(String name, boolean defaultValue) {
        // Set hasher before calling this: a null hasher goes straight into NewEntry, and a value
        // that is not a Hasher throws ClassCastException.
        return new NewEntry(name, (Hasher) this.hasher, defaultValue);
    }
}
