// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A badge with one value. */
public final class SimpleBadgeState implements BadgeState {
    public final int value;

    public SimpleBadgeState(int value) {
        this.value = value;
    }
}
