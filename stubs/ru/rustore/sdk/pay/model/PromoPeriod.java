// Stands for the RuStore SDK class ru.rustore.sdk.pay.model.PromoPeriod.
package ru.rustore.sdk.pay.model;

/** The promo period of a subscription. */
public final class PromoPeriod {
    public final String duration;
    public final String currency;
    public final int price;

    public PromoPeriod(String duration, String currency, int price) {
        this.duration = duration;
        this.currency = currency;
        this.price = price;
    }

    public final String getDuration() {
        return duration;
    }

    public final String getCurrency() {
        return currency;
    }

    public final int getPrice() {
        return price;
    }
}
