// Stands for the RuStore SDK class ru.rustore.sdk.pay.model.GracePeriod.
package ru.rustore.sdk.pay.model;

/** The grace period of a subscription. */
public final class GracePeriod {
    public final String duration;

    public GracePeriod(String duration) {
        this.duration = duration;
    }

    public final String getDuration() {
        return duration;
    }
}
