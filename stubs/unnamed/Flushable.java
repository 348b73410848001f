// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** An SDK buffer written out on request. */
public interface Flushable {
    void flush();
}
