// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Runs a stream on a scheduler. */
public final class FlowOps {
    private FlowOps() {
    }

    public static FlowStage flowOn(Object flow, TaskScheduler scheduler) {
        return new FlowStage(flow, scheduler, 0);
    }

    /** Runs a stream in the given coroutine context. */
    public static FlowStage applyContext(Object flow, kotlin.coroutines.CoroutineContext context) {
        return new FlowStage(flow, context, 0);
    }
}
