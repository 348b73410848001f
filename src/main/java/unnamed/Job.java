/*
 * An operation element that reports whether it was cancelled and the cause of its failure.
 */
package unnamed;

public interface Job extends OperationElement {
    boolean isCancelled();

    Throwable getException();
}
