/*
 * One observer class covering several reactive operators, picked by mode: 0 filters items, 1 maps
 * them, 2 feeds a drain queue, 3 takes a fixed count, 4 runs an action on dispose, 5 sends single
 * results through a scheduler, 6 resumes a failed single with a fallback, and 7 hands results to
 * two callbacks. Every callback switches on mode and casts downstream and payload to what that
 * mode's constructor stored. The once flag marks termination or disposal, and upstream holds the
 * subscription so it is disposed at most once, even when dispose comes before onSubscribe.
 */
package unnamed;

import kotlin.Unit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function1;

import ru.rustore.sdk.reactive.core.TakeCountException;

public final class MultiModeObserver implements StreamObserver, Disposable, SingleObserver {
    /**
     * Fixed by the constructor used; decides which branch every callback takes.
     */
    public final int mode;
    public final Object downstream;
    public final Object payload;
    /**
     * Set by the first terminal event or dispose; later signals test it and drop out, and
     * onSubscribe releases the upstream at once when it is already set.
     */
    public final AtomicBoolean once;
    /**
     * Holds the upstream Disposable between onSubscribe and termination; every reader takes it
     * with getAndSet(null), so no path can dispose it twice.
     */
    public final AtomicReference upstream;

    /** Mode 3: passes items on until the remaining count in {@code payload} reaches zero. */
    public MultiModeObserver(TakeOperator source, StreamObserver downstream) {
        this.mode = 3;
        this.downstream = downstream;
        this.once = new AtomicBoolean();
        // Counts down from the operator's count; the item that brings it to zero is the last one passed on.
        this.payload = new AtomicInteger(source.count);
        this.upstream = new AtomicReference<>(null);
    }

    /**
     * Mode 6: on error, the fallback in payload supplies a success value for the downstream
     * single.
     */
    public MultiModeObserver(SingleObserver downstream, ErrorResumeSingle payload) {
        this.mode = 6;
        this.downstream = downstream;
        this.payload = payload;
        this.once = new AtomicBoolean();
        this.upstream = new AtomicReference<>(null);
    }

    /**
     * Mode 7: downstream is the error callback and payload the success callback; no observer
     * receives this object.
     */
    public MultiModeObserver(Function1 downstream, Function1 payload) {
        this.mode = 7;
        this.downstream = downstream;
        this.payload = payload;
        this.once = new AtomicBoolean();
        this.upstream = new AtomicReference<>(null);
    }

    /**
     * Mode 5: results are not delivered here but posted to the scheduler of downstream, aimed at
     * the observer held in payload.
     */
    public MultiModeObserver(SchedulingSingle downstream, SingleObserver payload) {
        this.mode = 5;
        this.downstream = downstream;
        this.payload = payload;
        this.once = new AtomicBoolean();
        this.upstream = new AtomicReference<>(null);
    }

    /**
     * Mode 0: payload carries the filter predicate.
     */
    public MultiModeObserver(StreamObserver downstream, StreamOperator payload) {
        this.mode = 0;
        this.downstream = downstream;
        this.payload = payload;
        this.once = new AtomicBoolean();
        this.upstream = new AtomicReference<>(null);
    }

    /**
     * Mode 1: payload carries the mapping function; the byte argument only selects this overload.
     */
    public MultiModeObserver(StreamObserver downstream, StreamOperator payload, byte b) {
        this.mode = 1;
        this.downstream = downstream;
        this.payload = payload;
        this.once = new AtomicBoolean();
        this.upstream = new AtomicReference<>(null);
    }

    /**
     * Mode 4: payload holds the action that dispose runs before releasing the upstream.
     */
    public MultiModeObserver(SingleObserver downstream, DisposeHook payload) {
        this.mode = 4;
        this.downstream = downstream;
        this.payload = payload;
        this.once = new AtomicBoolean();
        this.upstream = new AtomicReference<>(null);
    }

    /**
     * Mode 2: items and terminal events are handed to the DrainQueue in payload.
     */
    public MultiModeObserver(StreamObserver downstream, DrainQueue payload) {
        this.mode = 2;
        this.downstream = downstream;
        this.payload = payload;
        this.once = new AtomicBoolean();
        this.upstream = new AtomicReference<>(null);
    }

    /**
     * Completion is sent before the upstream is disposed, and only by the caller that flips once
     * first; the take path calls this when its count is spent.
     */
    public void completeAndDispose() {
        if (this.once.compareAndSet(false, true)) {
            ((StreamObserver) this.downstream).onComplete();
            final Disposable andSet = (Disposable) this.upstream.getAndSet(null);
            if (andSet != null) {
                andSet.dispose();
            }
        }
    }

    @Override
    public void onComplete() {
        switch (this.mode) {
            case 0:
            case 1:
                if (this.once.compareAndSet(false, true)) {
                    ((StreamObserver) this.downstream).onComplete();
                }
                return;
            // The queue is marked complete and then drained, so completion goes through the same
            // drain path as items.
            case 2: {
                this.once.set(true);
                final DrainQueue queue = (DrainQueue) this.payload;
                queue.complete();
                queue.drain();
                return;
            }
            default:
                // Completing while the count in payload is still positive means fewer items came
                // than required: with count 3, two items and then onComplete give a
                // TakeCountException.
                if (this.once.compareAndSet(false, true)) {
                    if (((AtomicInteger) this.payload).get() > 0) {
                        ((StreamObserver) this.downstream).onError(new TakeCountException("onComplete() called before all emits reached"));
                    } else {
                        this.completeAndDispose();
                    }
                }
                return;
        }
    }

    @Override
    public final void dispose() {
        switch (this.mode) {
            case 2:
                // Mode 2 cancels the queue before releasing the upstream.
                if (this.once.compareAndSet(false, true)) {
                    ((DrainQueue) this.payload).cancel();
                    final Disposable andSet = (Disposable) this.upstream.getAndSet(null);
                    if (andSet != null) {
                        andSet.dispose();
                    }
                }
                return;
            case 4:
                if (this.once.compareAndSet(false, true)) {
                    final DisposeHook hook = (DisposeHook) this.payload;
                    Object o;
                    // The action's outcome is wrapped as Unit or Failure so a single path can pull
                    // out its exception.
                    try {
                        ((ResultSupplier) hook.action).invoke();
                        o = Unit.INSTANCE;
                    } catch (Throwable t) {
                        o = new Failure(t);
                    }
                    final SingleObserver observer = (SingleObserver) this.downstream;
                    final Throwable error = ResultUtils.exceptionOrNull(o);
                    // If the action threw, the upstream is released first and then the error goes
                    // to downstream; on success the upstream is released with no signal sent.
                    if (error != null) {
                        final Disposable andSet = (Disposable) this.upstream.getAndSet(null);
                        if (andSet != null) {
                            andSet.dispose();
                        }
                        observer.onError(error);
                    }
                    if (!(o instanceof Failure)) {
                        final Disposable andSet2 = (Disposable) this.upstream.getAndSet(null);
                        if (andSet2 != null) {
                            andSet2.dispose();
                        }
                    }
                }
                return;
            default:
                if (this.once.compareAndSet(false, true)) {
                    final Disposable andSet = (Disposable) this.upstream.getAndSet(null);
                    if (andSet != null) {
                        andSet.dispose();
                    }
                }
                return;
        }
    }

    @Override
    public final void onSubscribe(final Disposable disposable) {
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
            case 3:
                // Stores the disposable only while the slot is empty; the loop retries only when
                // the swap failed yet the slot still reads null, and stops once another value is
                // there.
                while (!this.upstream.compareAndSet(null, disposable) && this.upstream.get() == null) {}
                // Dispose may come before onSubscribe; when once is already set, the upstream just
                // stored is released straight away.
                if (this.once.get()) {
                    final Disposable andSet = (Disposable) this.upstream.getAndSet(null);
                    if (andSet != null) {
                        andSet.dispose();
                    }
                }
                ((StreamObserver) this.downstream).onSubscribe(this);
                return;
            case 4:
                while (!this.upstream.compareAndSet(null, disposable) && this.upstream.get() == null) {}
                if (this.once.get()) {
                    final Disposable andSet = (Disposable) this.upstream.getAndSet(null);
                    if (andSet != null) {
                        andSet.dispose();
                    }
                }
                ((SingleObserver) this.downstream).onSubscribe(this);
                return;
            case 5:
                while (!this.upstream.compareAndSet(null, disposable) && this.upstream.get() == null) {}
                if (this.once.get()) {
                    final Disposable andSet = (Disposable) this.upstream.getAndSet(null);
                    if (andSet != null) {
                        andSet.dispose();
                    }
                }
                ((SchedulingSingle) this.downstream).scheduler.execute(new SwitchTask(this, 5, (SingleObserver) this.payload));
                return;
            case 6:
                ((SingleObserver) this.downstream).onSubscribe(disposable);
                return;
            default:
                // Mode 7 only keeps the subscription; there is no observer to tell.
                while (!this.upstream.compareAndSet(null, disposable) && this.upstream.get() == null) {}
                if (this.once.get()) {
                    final Disposable andSet = (Disposable) this.upstream.getAndSet(null);
                    if (andSet != null) {
                        andSet.dispose();
                    }
                }
                return;
        }
    }

    @Override
    public void onNext(final Object obj) {
        switch (this.mode) {
            case 0: {
                final StreamObserver observer = (StreamObserver) this.downstream;
                final StreamOperator operator = (StreamOperator) this.payload;
                Object o;
                // A throw from the predicate is captured as a Failure rather than escaping into
                // the upstream.
                try {
                    o = (Boolean) ((FilterPredicate) operator.function).invoke(obj);
                } catch (Throwable t) {
                    o = new Failure(t);
                }
                if (!(o instanceof Failure)) {
                    final boolean booleanValue = (Boolean) o;
                    // An item goes on only when the predicate says true and the stream has not
                    // ended; false items are dropped.
                    if (!this.once.get() && booleanValue) {
                        observer.onNext(obj);
                    }
                }
                final Throwable error = ResultUtils.exceptionOrNull(o);
                // The first predicate error ends the stream: the upstream is disposed before
                // onError, and once then blocks later items.
                if (error != null && this.once.compareAndSet(false, true)) {
                    final Disposable andSet = (Disposable) this.upstream.getAndSet(null);
                    if (andSet != null) {
                        andSet.dispose();
                    }
                    observer.onError(error);
                }
                return;
            }
            case 1: {
                final StreamObserver observer = (StreamObserver) this.downstream;
                final StreamOperator operator = (StreamOperator) this.payload;
                Object o;
                try {
                    o = ((Function1) operator.function).invoke(obj);
                } catch (Throwable t) {
                    o = new Failure(t);
                }
                // The mapped value, not the input, goes downstream.
                if (!(o instanceof Failure) && !this.once.get()) {
                    observer.onNext(o);
                }
                final Throwable error = ResultUtils.exceptionOrNull(o);
                if (error != null && this.once.compareAndSet(false, true)) {
                    final Disposable andSet = (Disposable) this.upstream.getAndSet(null);
                    if (andSet != null) {
                        andSet.dispose();
                    }
                    observer.onError(error);
                }
                return;
            }
            case 2: {
                final DrainQueue queue = (DrainQueue) this.payload;
                // Each item is queued and then a drain is attempted.
                queue.offer(obj);
                queue.drain();
                return;
            }
            default: {
                // The item that brings the count to zero is sent and then the stream completes;
                // later items go past zero and are dropped.
                final int value = ((AtomicInteger) this.payload).decrementAndGet();
                final StreamObserver observer = (StreamObserver) this.downstream;
                if (value == 0) {
                    observer.onNext(obj);
                    this.completeAndDispose();
                } else if (value > 0) {
                    observer.onNext(obj);
                }
                return;
            }
        }
    }

    @Override
    public final void onError(final Throwable t) {
        switch (this.mode) {
            case 0:
            case 1:
            case 3:
                if (this.once.compareAndSet(false, true)) {
                    ((StreamObserver) this.downstream).onError(t);
                }
                return;
            case 2: {
                this.once.set(true);
                final DrainQueue queue = (DrainQueue) this.payload;
                queue.error(t);
                queue.drain();
                return;
            }
            case 4:
                if (this.once.compareAndSet(false, true)) {
                    ((SingleObserver) this.downstream).onError(t);
                }
                return;
            case 5:
                ((SchedulingSingle) this.downstream).scheduler.execute(new ScheduledSignal(this, (SingleObserver) this.payload, t, 0));
                return;
            case 6: {
                final SingleObserver observer = (SingleObserver) this.downstream;
                if (this.once.compareAndSet(false, true)) {
                    Object o;
                    try {
                        // The fallback turns the error into a replacement value sent as onSuccess;
                        // if the fallback itself throws, that new exception goes to onError
                        // instead of the original.
                        o = ((ErrorResumeSingle) this.payload).fallback.invoke(t);
                    } catch (Throwable t2) {
                        o = new Failure(t2);
                    }
                    if (!(o instanceof Failure)) {
                        observer.onSuccess(o);
                    }
                    final Throwable error = ResultUtils.exceptionOrNull(o);
                    if (error != null) {
                        observer.onError(error);
                    }
                }
                return;
            }
            default:
                if (this.once.compareAndSet(false, true)) {
                    ((Function1) this.downstream).invoke(t);
                }
                return;
        }
    }

    @Override
    public void onSuccess(final Object obj) {
        switch (this.mode) {
            case 4:
            case 6:
                if (this.once.compareAndSet(false, true)) {
                    ((SingleObserver) this.downstream).onSuccess(obj);
                }
                return;
            case 5:
                ((SchedulingSingle) this.downstream).scheduler.execute(new ScheduledSignal(this, (SingleObserver) this.payload, obj, 1));
                return;
            default:
                if (this.once.compareAndSet(false, true)) {
                    ((Function1) this.payload).invoke(obj);
                }
                return;
        }
    }
}
