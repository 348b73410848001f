// Stands for the RuStore Pay SDK (internal part: a result holder that may carry pending work); the payment service itself is not rebuilt.
package unnamed;

/** A result; taskHandle is the work waiting for it, or null. */
public final class PendingTaskResult {
    public TaskHandle taskHandle;
}
