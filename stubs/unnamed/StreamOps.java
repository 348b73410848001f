// Stands for the RuStore SDK's reactive library (ru.rustore.sdk.reactive, Observable operators); not served by any registry.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;

/** subscribeOn / observeOn for an EventStream, and the lambda subscriber. */
public final class StreamOps {
    private StreamOps() {
    }

    /** Subscribes to the source on the scheduler. */
    public static EventStream subscribeOn(final EventStream source, final TaskScheduler scheduler) {
        return new EventStream() {
            @Override
            public void subscribe(final StreamObserver observer) {
                scheduler.execute((Runnable) () -> source.subscribe(observer));
            }
        };
    }

    /** Delivers the source's items, error and completion on the scheduler. */
    public static EventStream observeOn(final EventStream source, final TaskScheduler scheduler) {
        return new EventStream() {
            @Override
            public void subscribe(final StreamObserver observer) {
                source.subscribe(new StreamObserver() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        observer.onSubscribe(disposable);
                    }

                    @Override
                    public void onNext(Object item) {
                        scheduler.execute((Runnable) () -> observer.onNext(item));
                    }

                    @Override
                    public void onError(Throwable error) {
                        scheduler.execute((Runnable) () -> observer.onError(error));
                    }

                    @Override
                    public void onComplete() {
                        scheduler.execute((Runnable) observer::onComplete);
                    }
                });
            }
        };
    }

    /** Subscribes with an item and an error function (a null one ignores errors); dispose stops delivery. */
    public static LambdaObserver subscribe(EventStream source, Function1 onError, Function1 onNext) {
        LambdaObserver observer = new LambdaObserver(onError, onNext);
        source.subscribe(observer);
        return observer;
    }

    public static final class LambdaObserver implements StreamObserver, Disposable {
        public final Function1 onError;
        public final Function1 onNext;
        public final AtomicBoolean disposed = new AtomicBoolean();
        private volatile Disposable upstream;

        public LambdaObserver(Function1 onError, Function1 onNext) {
            this.onError = onError;
            this.onNext = onNext;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            this.upstream = disposable;
            if (this.disposed.get()) {
                disposable.dispose();
            }
        }

        @Override
        public void onNext(Object item) {
            if (!this.disposed.get()) {
                this.onNext.invoke(item);
            }
        }

        @Override
        public void onError(Throwable error) {
            if (this.disposed.compareAndSet(false, true) && this.onError != null) {
                this.onError.invoke(error);
            }
        }

        @Override
        public void onComplete() {
            this.disposed.set(true);
        }

        @Override
        public void dispose() {
            if (this.disposed.compareAndSet(false, true) && this.upstream != null) {
                this.upstream.dispose();
            }
        }
    }
}
