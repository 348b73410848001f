/*
 * Keeps a set of LifecycleListeners in step with an ObservableLifecycle that this object observes
 * from construction on. Start, stop and destroy events are forwarded to every listener in the set.
 * A listener added later is at once given the callback that matches the current state. After
 * destroy is forwarded, the observer detaches itself from the loader of the event source.
 */
package unnamed;

import com.bumptech.glide.manager.LifecycleListener;
import java.util.HashSet;
import java.util.Iterator;

public final class LifecycleObserverSet implements LifecycleObserver, ListenerLifecycle {
    /**
     * A set, so adding the same listener twice keeps one entry, though each add still sends a
     * callback.
     */
    public final HashSet observers = new HashSet();
    public final ObservableLifecycle lifecycle;

    public LifecycleObserverSet(ObservableLifecycle lifecycle) {
        this.lifecycle = lifecycle;
        lifecycle.addObserver(this);
    }

    @Override
    public final void remove(LifecycleListener listener) {
        this.observers.remove(listener);
    }

    @Override
    public final void add(LifecycleListener listener) {
        this.observers.add(listener);
        // DESTROYED sends onDestroy, STARTED or any later state sends onStart, and every earlier
        // state sends onStop.
        var state = this.lifecycle.state;
        if (state == LifecycleState.DESTROYED) {
            listener.onDestroy();
        } else if (state.compareTo(LifecycleState.STARTED) >= 0) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    @OnLifecycleEvent(LifecycleEvent.ON_START)
    public void onStart(ConfigProvider source) {
        // Listeners are called while iterating the collection returned by CollectionUtils.copyOf,
        // not the field directly.
        Iterator iterator = CollectionUtils.copyOf(this.observers).iterator();

        while(iterator.hasNext()) {
            Object listener = iterator.next();
            ((LifecycleListener)listener).onStart();
        }
    }

    @OnLifecycleEvent(LifecycleEvent.ON_STOP)
    public void onStop(ConfigProvider source) {
        Iterator iterator = CollectionUtils.copyOf(this.observers).iterator();

        while(iterator.hasNext()) {
            Object listener = iterator.next();
            ((LifecycleListener)listener).onStop();
        }
    }

    @OnLifecycleEvent(LifecycleEvent.ON_DESTROY)
    public void onDestroy(ConfigProvider source) {
        var mlList = CollectionUtils.copyOf(observers);
        for (var listener : mlList) {
            ((LifecycleListener)listener).onDestroy();
        }

        // Detaches only after every listener has received onDestroy.
        var loader = source.getLoader();
        loader.removeObserver(this);
    }
}
