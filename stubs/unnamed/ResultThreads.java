// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Single.subscribeOn / observeOn. */
public final class ResultThreads {
    private ResultThreads() {
    }

    /** The source subscribed to on the first scheduler (its outcome is delivered where it comes). */
    public static Single schedule(TaskScheduler subscribeOn, Single source, TaskScheduler observeOn) {
        return new SubscribeOnSingle(source, subscribeOn, 0);
    }
}
