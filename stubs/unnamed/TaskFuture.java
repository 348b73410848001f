// Stands for a shrunk future of the bundled Google libraries that a submitted Callable completes.
package unnamed;

public final class TaskFuture extends AbstractResultFuture {
}
