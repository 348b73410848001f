package unnamed;

/** Holds the callback a finished wait goes to (DispatchRunnable kind 3). */
public final class WaitHolder {
    public final WaitCallback target;

    public WaitHolder(WaitCallback target) {
        this.target = target;
    }
}
