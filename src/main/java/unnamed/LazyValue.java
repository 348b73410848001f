/*
 * Runs the initializer at most once using double-checked locking. The volatile flag lets later
 * reads skip the lock, and dropping the initializer afterwards frees whatever it captured.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

// A value computed once, on first use, by the given initializer (the kotlin lazy {} of the shrunk code).
public class LazyValue implements Lazy {
    private Function0 initializer;
    private volatile Object value;
    private volatile boolean initialized;

    public LazyValue(Function0 initializer) {
        this.initializer = initializer;
    }

    @Override
    public Object getValue() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    // If the initializer throws, initialized stays false and the next getValue
                    // calls it again.
                    value = initializer.invoke();
                    initialized = true;
                    initializer = null;
                }
            }
        }
        return value;
    }

    @Override
    public boolean isInitialized() {
        return initialized;
    }
}
