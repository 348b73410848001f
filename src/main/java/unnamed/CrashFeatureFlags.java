/*
 * An immutable value: three flags fixed by the constructor and read directly as public final
 * fields, with no defaults or validation.
 */
package unnamed;

/** The features part of the crash-report settings: whether reports, ANRs and build ids are collected. */
public final class CrashFeatureFlags {
    public final boolean collectReports;
    public final boolean collectAnrs;
    public final boolean collectBuildIds;

    public CrashFeatureFlags(boolean collectReports, boolean collectAnrs, boolean collectBuildIds) {
        this.collectReports = collectReports;
        this.collectAnrs = collectAnrs;
        this.collectBuildIds = collectBuildIds;
    }
}
