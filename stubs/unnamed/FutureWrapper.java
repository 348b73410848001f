// Stands for a shrunk holder of the bundled Google libraries that passes a future to the task completing it.
package unnamed;

public final class FutureWrapper {
    public final Object future;

    public FutureWrapper(Object future) {
        this.future = future;
    }
}
