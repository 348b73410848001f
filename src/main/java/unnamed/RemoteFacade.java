/*
 * Lets screens subscribe to the controller's event bundles, optionally delivered on a chosen
 * scheduler. Without a scheduler, listeners are called on the emitting thread; with one, each
 * event is re-posted and checked against the subscription at delivery time. Listeners that also
 * manage a lifecycle receive their subscription handle to dispose of it later.
 */
package unnamed;

import android.os.Bundle;

/**
 * The controller's event bundles for its screens: {@link #observeOn} picks the scheduler they are
 * delivered on, {@link #subscribe} adds a listener. A listener that is also a
 * {@link LifecycleCallbacks} gets its subscription, to cancel it later.
 */
public final class RemoteFacade {
    public final ProviderAdapter source;
    public final TaskScheduler scheduler;

    public RemoteFacade(ProviderAdapter source) {
        this(source, null);
    }

    public RemoteFacade(ProviderAdapter source, TaskScheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    public RemoteFacade observeOn(TaskScheduler scheduler) {
        // Returns a new facade and leaves this one unchanged, so the same source can be observed
        // on several schedulers.
        return new RemoteFacade(source, scheduler);
    }

    public DisposableRef subscribe(BundleListener listener) {
        DisposableRef ref;
        if (scheduler == null) {
            ref = source.subscribe(listener);
        } else {
            ScheduledListener delivery = new ScheduledListener(scheduler, listener);
            // The handle is stored only after subscribe returns, so an event emitted during
            // subscription still sees a null handle and is delivered.
            ref = delivery.ref = source.subscribe(delivery);
        }
        // The handle is attached after subscribing, so the listener always receives a live
        // subscription it can cancel.
        if (listener instanceof LifecycleCallbacks) {
            ((LifecycleCallbacks) listener).attachSession(ref);
        }
        return ref;
    }

    /** Hands each bundle to the listener on the scheduler, unless the subscription ended meanwhile. */
    static final class ScheduledListener implements BundleListener {
        final TaskScheduler scheduler;
        final BundleListener listener;
        /**
         * volatile because the handle is written on the subscribing thread and read on the
         * scheduler's thread.
         */
        volatile DisposableRef ref;

        ScheduledListener(TaskScheduler scheduler, BundleListener listener) {
            this.scheduler = scheduler;
            this.listener = listener;
        }

        @Override
        public void onEvent(Bundle bundle) {
            scheduler.execute(() -> {
                DisposableRef current = ref;
                // Disposal is checked when the posted task runs, not when the event arrives, so
                // events still queued when the subscription ends are dropped.
                if (current == null || !current.isDisposed()) {
                    listener.onEvent(bundle);
                }
            });
        }
    }
}
