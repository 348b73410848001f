/*
 * Runs the subclass's onInitialize hook at most once per instance and counts constructions and
 * initializations on the registry; ensureInitialized and repeat calls only log errors.
 */
package unnamed;

public abstract class LazyInitializer extends BaseComponent {
    public boolean initialized;

    public LazyInitializer(ComponentContext registry) {
        super(registry);
        this.registry.constructed++;
    }

    public abstract void onInitialize();

    public final void initialize() {
        if (!this.initialized) {
            this.onInitialize();
            this.registry.initializations++;
            // Set after the hook returns, so a hook that throws leaves the instance uninitialized.
            this.initialized = true;
        } else {
            Logger3.error("Can't initialize twice");
        }
    }

    public final void ensureInitialized() {
        if (!this.initialized) {
            Logger3.error("Not initialized");
        }
    }
}
