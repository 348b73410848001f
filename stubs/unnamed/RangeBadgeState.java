// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

public final class RangeBadgeState implements BadgeState {
    public final int min;
    public final int max;
    public final String description;

    public RangeBadgeState(int min, int max, String description) {
        this.min = min;
        this.max = max;
        this.description = description;
    }
}
