// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import kotlin.jvm.functions.Function1;

/** Operators of the SDK's Single. */
public final class SingleOps {
    private SingleOps() {
    }

    /** Maps the value with mapper; a Single that mapper returns is followed. */
    public static MappedSingle chain(Single source, Function1 mapper) {
        return new MappedSingle(source, mapper, 1);
    }

    /** Subscribes to source on the given scheduler. */
    public static ScheduledSingle subscribeOn(TaskScheduler scheduler, Single source, TaskScheduler sameScheduler) {
        return new ScheduledSingle(source, scheduler, 1);
    }
}
