// Stands for the RuStore SDK's reactive library (ru.rustore.sdk.reactive, its Observable factories); not served by any registry.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/** Streams of the SDK's event sources: a coroutine flow (collected while subscribed) or an event channel. */
public final class EventStreams {
    private EventStreams() {
    }

    public static EventStream from(final EventChannel channel) {
        return new EventStream() {
            @Override
            public void subscribe(final StreamObserver observer) {
                channel.observers.add(observer);
                observer.onSubscribe(() -> channel.observers.remove(observer));
            }
        };
    }

    public static EventStream from(final Flow flow) {
        return new EventStream() {
            @Override
            public void subscribe(final StreamObserver observer) {
                Function2<Object, kotlin.coroutines.Continuation<? super Unit>, Object> next = (value, continuation) -> {
                    observer.onNext(value);
                    return Unit.INSTANCE;
                };
                final Job job = FlowKt.launchIn(FlowKt.onEach(flow, next), CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()));
                job.invokeOnCompletion(cause -> {
                    if (cause == null) {
                        observer.onComplete();
                    } else if (!(cause instanceof java.util.concurrent.CancellationException)) {
                        observer.onError(cause);
                    }
                    return Unit.INSTANCE;
                });
                observer.onSubscribe(() -> job.cancel(null));
            }
        };
    }
}
