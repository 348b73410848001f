// Stands for the RuStore Pay SDK (internal part: a state of the payment confirmation screen); the payment service itself is not rebuilt.
package unnamed;

/** The confirmation screen's actions when none are offered. */
public final class NoAction {
    public static final NoAction INSTANCE = new NoAction();

    private NoAction() {
    }
}
