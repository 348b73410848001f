/*
 * Keeps a store and settings, with getClass rejecting null for either, and wraps a DispatchTask
 * bound to this holder in a LazyValue.
 */
package unnamed;

public final class SessionHolder {
    public final Store store;
    public final Settings2 config;
    public final LazyValue stateFlow;

    public SessionHolder(Store store, Settings2 settings) {
        store.getClass();
        settings.getClass();
        this.store = store;
        this.config = settings;
        DispatchTask dispatchTask = new DispatchTask(14, this);
        this.stateFlow = new LazyValue(dispatchTask);
    }
}
