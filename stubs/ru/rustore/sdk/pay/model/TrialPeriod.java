// Stands for the RuStore SDK class ru.rustore.sdk.pay.model.TrialPeriod.
package ru.rustore.sdk.pay.model;

/** The trial period of a subscription. */
public final class TrialPeriod {
    public final String duration;
    public final String currency;
    public final int price;

    public TrialPeriod(String duration, String currency, int price) {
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
