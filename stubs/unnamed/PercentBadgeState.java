// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A cashback or bonus badge. */
public final class PercentBadgeState implements BadgeState {
    public final int value;
    public final boolean cashback;
    public final boolean extra;

    public PercentBadgeState(int value, boolean cashback, boolean extra) {
        this.value = value;
        this.cashback = cashback;
        this.extra = extra;
    }
}
