// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A handle that can be closed. */
public interface ClosableHandle {
    void close();
}
