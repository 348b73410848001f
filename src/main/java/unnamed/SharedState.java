/*
 * Process-wide static state: a shared lock object, an atomic counter, and a volatile ServiceHolder
 * slot.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class SharedState {
    public static final Object lock;

    public static final AtomicInteger counter;

    /**
     * Volatile makes a write to this field visible to every thread that reads it afterwards.
     */
    public static volatile ServiceHolder instance;

    static {
        lock = new Object();
        new AtomicReference<>();
        counter = new AtomicInteger();
    }
}
