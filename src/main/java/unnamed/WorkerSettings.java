package unnamed;

/** Settings of the kind given, for a worker (ContentRouter kind 11 keeps a kind-3 one). */
public final class WorkerSettings {
    public final int kind;

    public WorkerSettings(int kind) {
        this.kind = kind;
    }
}
