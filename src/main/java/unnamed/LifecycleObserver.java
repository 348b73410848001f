package unnamed;

/** A lifecycle that image loaders listen to (Glide's Lifecycle). */
public interface LifecycleObserver {
    void add(LifecycleListener listener);

    void remove(LifecycleListener listener);
}
