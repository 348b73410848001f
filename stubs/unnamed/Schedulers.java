// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The SDK's scheduler registry. */
public final class Schedulers {
    public static final SchedulerProvider defaultProvider = new SchedulerProvider();
    private static final Scheduler CURRENT = new Scheduler(Runnable::run);

    private Schedulers() {
    }

    /** Runs work on the main thread. */
    public static Scheduler main() {
        return new Scheduler(new android.os.Handler(android.os.Looper.getMainLooper())::post);
    }

    /** Runs work on the calling thread. */
    public static Scheduler current() {
        return CURRENT;
    }
}
