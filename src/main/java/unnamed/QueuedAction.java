package unnamed;

/**
 * An action the controller queues in pendingActions while the UI is in the background (a
 * bottom-sheet message); kind tells which one.
 */
public final class QueuedAction {
    public final int kind;

    public QueuedAction(int kind) {
        this.kind = kind;
    }
}
