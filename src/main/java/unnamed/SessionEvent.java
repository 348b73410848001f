/*
 * Session-start event pairing session details with application info. The event type is the fixed
 * SESSION_START rather than a field, so it enters hashCode and toString but never affects
 * equality.
 */
package unnamed;

public final class SessionEvent {
    public final SessionDetails sessionData;
    public final AppInfo applicationInfo;

    public SessionEvent(SessionDetails sessionData, AppInfo applicationInfo) {
        this.sessionData = sessionData;
        this.applicationInfo = applicationInfo;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionEvent)) {
            return false;
        }
        SessionEvent sessionEvent = (SessionEvent) obj;
        // Both fields are dereferenced, so neither may be null when equals runs.
        if (!this.sessionData.equals(sessionEvent.sessionData)) {
            return false;
        }
        if (!this.applicationInfo.equals(sessionEvent.applicationInfo)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash is ((type hash × 31 + session hash) × 31 + app hash), computed as if the type
        // were a first field.
        return this.applicationInfo.hashCode() + ((this.sessionData.hashCode() + (EventType.SESSION_START.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "SessionEvent(eventType=" + EventType.SESSION_START + ", sessionData=" + this.sessionData + ", applicationInfo=" + this.applicationInfo + ")";
    }
}
