// Stands for the RuStore SDK's reactive library: a read-only view of a StateHolder (the kind picks the view).
package unnamed;

public final class StateObserver {
    public final int kind;
    public final StateHolder holder;

    public StateObserver(int kind, StateHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }
}
