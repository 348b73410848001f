// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The SDK's error tracer; nothing is sent anywhere. */
public final class TracerContext {
    private TracerContext() {
    }

    public static void record(Object tracer, Throwable error) {
        ErrorLogger3.log(tracer, error);
    }

    public static void report(Object tracer, Throwable error) {
    }

    // What the tracer's crash reporter (MainTaskRunner kind 23) reads.
    public boolean disabled;
    public Object config;
    public TagStore tags;
    public Settings settings;
    public android.content.Context context;
    public kotlin.Lazy libraryInfo;
    public DropsHolder dropsHolder;

    public Object getConfig() {
        return config;
    }

    /** The tracer's tokens and endpoint. */
    public static final class Settings {
        public Object token;
        public Object endpoint;
    }

    /** Holds the lazily opened drop record store. */
    public static final class DropsHolder {
        public kotlin.Lazy storage;
    }
}
