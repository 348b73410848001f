/*
 * Each invoke builds a new executor rather than caching one.
 */
package unnamed;

import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;

// Builds the worker pools FactoryHolder hands out; kind 2 is a single thread, the others a pool that grows as needed.
public final class FactorySupplier implements Function0 {
    public final int kind;

    public FactorySupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kind 2 gives one thread that runs tasks in submission order. Any other kind, for example
        // 0, gives a cached pool that reuses idle threads and adds more as needed.
        return kind == 2 ? Executors.newSingleThreadExecutor() : Executors.newCachedThreadPool();
    }
}
