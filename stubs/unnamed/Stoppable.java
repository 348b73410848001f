// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Owns a worker that is stopped on request. */
public final class Stoppable {
    public Worker worker;

    public interface Worker {
        void stop();
    }
}
