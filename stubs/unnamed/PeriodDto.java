// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A subscription period as the service describes it. */
public final class PeriodDto {
    public final Integer price;
    public final String type;
    public final String duration;
    public final String currency;

    public PeriodDto(Integer price, String type, String duration, String currency) {
        this.price = price;
        this.type = type;
        this.duration = duration;
        this.currency = currency;
    }

    public final Integer getPrice() {
        return price;
    }

    public final String getType() {
        return type;
    }

    public final String getDuration() {
        return duration;
    }

    public final String getCurrency() {
        return currency;
    }
}
