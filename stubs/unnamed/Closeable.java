// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** An SDK resource closed when its owner is done. */
public interface Closeable {
    void close();
}
