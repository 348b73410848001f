/*
 * Immutable value holding a session id, the first session's id, a session index and a start
 * timestamp. The first constructor checks a bitmask of seen fields before assigning, while the
 * second assigns directly. equals compares all four fields, and hashCode mixes them through helper
 * functions.
 */
package unnamed;

public final class SessionDetails {
    public static final SessionDetailsCompanion Companion = new SessionDetailsCompanion();
    public final String sessionId;
    public final long sessionStartTimestampUs;
    public final int sessionIndex;
    public final String firstSessionId;

    /**
     * The low four bits of seenFields must all be set. With 7 (0111), 7 & 0xf = 7, which is not
     * 15, so throwMissingFields runs with the serializer's descriptor and throw null follows
     * should it return. Bits above the fourth are ignored.
     */
    public SessionDetails(int seenFields, String sessionId, String firstSessionId, int sessionIndex, long sessionStartTimestampUs) {
        // all four fields must be present
        if (15 != (seenFields & 0xf)) {
            EmojiUtils.INSTANCE.throwMissingFields(seenFields, 15, SessionDetailsSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.sessionId = sessionId;
        this.firstSessionId = firstSessionId;
        this.sessionIndex = sessionIndex;
        this.sessionStartTimestampUs = sessionStartTimestampUs;
    }

    /**
     * Performs no check, so any values are stored as given, including null strings.
     */
    public SessionDetails(String sessionId, String firstSessionId, int sessionIndex, long sessionStartTimestampUs) {
        this.sessionId = sessionId;
        this.firstSessionId = firstSessionId;
        this.sessionIndex = sessionIndex;
        this.sessionStartTimestampUs = sessionStartTimestampUs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionDetails)) {
            return false;
        }
        SessionDetails other = (SessionDetails) obj;
        String otherSessionId = other.sessionId;
        if (!ObjectUtils.equal(this.sessionId, otherSessionId)) {
            return false;
        }
        String otherFirstSessionId = other.firstSessionId;
        if (!ObjectUtils.equal(this.firstSessionId, otherFirstSessionId)) {
            return false;
        }
        int otherSessionIndex = other.sessionIndex;
        if (this.sessionIndex != otherSessionIndex) {
            return false;
        }
        long otherTimestamp = other.sessionStartTimestampUs;
        return this.sessionStartTimestampUs == otherTimestamp;
    }

    @Override
    public final int hashCode() {
        // Requires a non-null sessionId, since its hashCode is called directly, whereas
        // firstSessionId is passed to mixHash as an object.
        int combine = EnumSupport.mixHash(this.sessionId.hashCode() * 31, this.firstSessionId, 31);
        return Long.hashCode(this.sessionStartTimestampUs) + StringUtils2.combine(this.sessionIndex, combine, 31);
    }

    @Override
    public final String toString() {
        return StringBuilders.appendAndClose(new StringBuilder("SessionDetails(sessionId=").append(this.sessionId)
                .append(", firstSessionId=").append(this.firstSessionId)
                .append(", sessionIndex=").append(this.sessionIndex)
                .append(", sessionStartTimestampUs="), this.sessionStartTimestampUs, ')');
    }
}
