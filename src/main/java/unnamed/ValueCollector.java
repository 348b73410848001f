package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * A flow collector written as a state machine: handleSuspend takes each value with the caller's
 * continuation and returns its result, or COROUTINE_SUSPENDED when it suspended.
 */
public interface ValueCollector extends FlowCollector<Object> {
    Object handleSuspend(Object value, Continuation<?> continuation);

    @Override
    default Object emit(Object value, Continuation<? super Unit> continuation) {
        return handleSuspend(value, continuation);
    }
}
