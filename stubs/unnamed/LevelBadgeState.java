// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A badge with one value. */
public final class LevelBadgeState implements BadgeState {
    public final int value;

    public LevelBadgeState(int value) {
        this.value = value;
    }
}
