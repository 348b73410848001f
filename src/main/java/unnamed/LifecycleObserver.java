/*
 * Lets Glide LifecycleListener instances be registered on a lifecycle and removed from it.
 */
package unnamed;

import com.bumptech.glide.manager.LifecycleListener;

/** A lifecycle that image loaders listen to (Glide's Lifecycle). */
public interface LifecycleObserver {
    void add(LifecycleListener listener);

    void remove(LifecycleListener listener);
}
