package unnamed;

import kotlin.coroutines.Continuation;

/** A cold stream of values: runWithContext sends each value to the collector (a flow's collect). */
public interface ValueFlow {
    Object runWithContext(ValueCollector collector, Continuation continuation);
}
