// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A subscription tariff of a purchased product. */
public final class SubscriptionTariff {
    public final String periodType;
    public final int price;
    public final int duration;
    public final String tariffType;

    public SubscriptionTariff(String periodType, int price, int duration, String tariffType) {
        this.periodType = periodType;
        this.price = price;
        this.duration = duration;
        this.tariffType = tariffType;
    }

    public final String getPeriodType() {
        return periodType;
    }

    public final int getPrice() {
        return price;
    }

    public final int getDuration() {
        return duration;
    }

    public final String getTariffType() {
        return tariffType;
    }
}
