/*
 * Holds one background scheduler behind a LazyValue; io() returns it cast to TaskScheduler, so
 * SchedulerProvider.background() is first called from io(), not when the class loads.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** The background scheduler that Singles are subscribed on; DEFAULT_LAZY makes it on first use. */
public final class WorkDispatchers {
    public static final LazyValue DEFAULT_LAZY = new LazyValue(new Function0() {
        @Override
        public Object invoke() {
            return SchedulerProvider.background();
        }
    });

    private WorkDispatchers() {
    }

    /**
     * The cast requires the lazy value to be a TaskScheduler; any other type throws
     * ClassCastException here.
     */
    public static TaskScheduler io() {
        return (TaskScheduler) DEFAULT_LAZY.getValue();
    }
}
