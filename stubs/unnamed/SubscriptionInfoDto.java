// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A subscription as the service describes it. */
public final class SubscriptionInfoDto {
    public final java.util.ArrayList periods;

    public SubscriptionInfoDto(java.util.ArrayList periods) {
        this.periods = periods;
    }

    public final java.util.ArrayList getPeriods() {
        return periods;
    }
}
