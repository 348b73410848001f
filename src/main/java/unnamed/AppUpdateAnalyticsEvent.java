/*
 * Immutable analytics event that pairs an event name with a map of event data, and is compared and
 * hashed by both fields together.
 */
package unnamed;

import java.util.Map;

public final class AppUpdateAnalyticsEvent {
    public final String eventName;
    public final Map eventData;

    public AppUpdateAnalyticsEvent(String eventName, Map eventData) {
        // A null map throws NullPointerException here; the name is stored without a check.
        eventData.getClass();
        this.eventName = eventName;
        this.eventData = eventData;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppUpdateAnalyticsEvent)) {
            return false;
        }
        AppUpdateAnalyticsEvent appUpdateAnalyticsEvent = (AppUpdateAnalyticsEvent) obj;
        if (!this.eventName.equals(appUpdateAnalyticsEvent.eventName)) {
            return false;
        }
        if (!ObjectUtils.equal(this.eventData, appUpdateAnalyticsEvent.eventData)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash is 31 times the name hash plus the map hash, so two events equal in both fields
        // hash alike.
        return this.eventData.hashCode() + (this.eventName.hashCode() * 31);
    }

    public final String toString() {
        return "AppUpdateAnalyticsEvent(eventName=" + this.eventName + ", eventData=" + this.eventData + ")";
    }
}
