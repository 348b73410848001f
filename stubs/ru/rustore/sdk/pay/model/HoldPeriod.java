// Stands for the RuStore SDK class ru.rustore.sdk.pay.model.HoldPeriod.
package ru.rustore.sdk.pay.model;

/** The hold period of a subscription. */
public final class HoldPeriod {
    public final String duration;

    public HoldPeriod(String duration) {
        this.duration = duration;
    }

    public final String getDuration() {
        return duration;
    }
}
