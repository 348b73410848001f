/*
 * Set-valued Completion that resolves its pending Completions once, on first get, and then serves
 * an unmodifiable view of the result.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazySetProvider implements Completion {
    public volatile Set count;
    public volatile Set pending;

    @Override
    public final Object get() {
        // Resolves the pending providers once, on first access.
        if (this.count == null) {
            synchronized (this) {
                if (this.count == null) {
                    // A concurrent set lets the result be read safely after publication through
                    // the volatile count.
                    Set<Object> result = Collections.newSetFromMap(new ConcurrentHashMap<>());
                    synchronized (this) {
                        for (Completion completion : (Set<Completion>) this.pending) {
                            result.add(completion.get());
                        }
                        // pending is cleared only after every get succeeded; if one throws, count
                        // stays null and the next call retries.
                        this.pending = null;
                        this.count = result;
                    }
                }
            }
        }
        return Collections.unmodifiableSet(this.count);
    }
}
