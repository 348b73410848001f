// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

public final class FixedBadgeState implements BadgeState {
    public final int amount;
    public final String currency;
    public final String description;

    public FixedBadgeState(int amount, String currency, String description) {
        this.amount = amount;
        this.currency = currency;
        this.description = description;
    }
}
