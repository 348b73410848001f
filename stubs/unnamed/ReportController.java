// Stands for Firebase Crashlytics' public controller (not served here): only what MainTaskRunner reads.
package unnamed;

public final class ReportController {
    public final Core core = new Core();

    /** The Crashlytics core, with its user metadata. */
    public static final class Core {
        public UserMetadata metadata;
    }
}
