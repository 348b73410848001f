// Stands for the RuStore SDK class ru.rustore.sdk.pay.model.SubscriptionInfo.
package ru.rustore.sdk.pay.model;

/** A subscription's periods. */
public final class SubscriptionInfo {
    public final java.util.List periods;

    public SubscriptionInfo(java.util.List periods) {
        this.periods = periods;
    }

    public final java.util.List getPeriods() {
        return periods;
    }
}
