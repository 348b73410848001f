/*
 * Value object of parsed settings: an expiry, session data, feature flags and the limits for
 * on-demand uploads.
 */
package unnamed;

/** Crash-report settings as the settings server gives them (JsBridgeHelper.parseSettings). */
public final class AppSettings {
    public final long expiresAtMillis;
    public final SessionConfig sessionData;
    public final CrashFeatureFlags featureFlags;
    /**
     * These are upload limits kept exactly as given: a per-minute rate, a backoff base and a
     * backoff step length in seconds. Nothing in this class applies them.
     */
    public final double onDemandUploadRatePerMinute;
    public final double onDemandBackoffBase;
    public final int onDemandBackoffStepDurationSeconds;

    public AppSettings(long expiresAtMillis, SessionConfig sessionData, CrashFeatureFlags featureFlags, double onDemandUploadRatePerMinute, double onDemandBackoffBase, int onDemandBackoffStepDurationSeconds) {
        this.expiresAtMillis = expiresAtMillis;
        this.sessionData = sessionData;
        this.featureFlags = featureFlags;
        this.onDemandUploadRatePerMinute = onDemandUploadRatePerMinute;
        this.onDemandBackoffBase = onDemandBackoffBase;
        this.onDemandBackoffStepDurationSeconds = onDemandBackoffStepDurationSeconds;
    }
}
