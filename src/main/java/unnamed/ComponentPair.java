/*
 * Immutable pairing of an ExecutorHandle with a CompletionCallback, both fixed at construction.
 */
package unnamed;

public final class ComponentPair {
    public final ExecutorHandle executor;
    public final CompletionCallback callback;

    public ComponentPair(ExecutorHandle executor, CompletionCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }
}
