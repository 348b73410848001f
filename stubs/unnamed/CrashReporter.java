// Stands for the tracer SDK's (ru.ok.tracer) non-fatal crash reporter, bundled inside the RuStore SDK.
package unnamed;

public final class CrashReporter {
    public TracerContext tracerContext;
    public Limiter limiter;
    public ObjectTriple uploadParts;
    public LogHolder logHolder;
    public boolean disabled;

    /** The per-feature rate limiter of the tracer. */
    public static final class Limiter {
        public boolean crashReportLimited;

        public boolean isCrashReportLimited() {
            return crashReportLimited;
        }
    }
}
