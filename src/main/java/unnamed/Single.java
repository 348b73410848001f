// Part of the RuStore SDK's reactive library (ru.rustore.sdk.reactive.single.Single): a source of one value or one error.
package unnamed;

/**
 * Subclasses implement subscribe to start their work and report one success or one error to the
 * observer.
 */
public abstract class Single {
    /** Starts the work and hands its one outcome to the observer. */
    public abstract void subscribe(SingleObserver observer);
}
