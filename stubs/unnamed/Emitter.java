// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Emitter of a Single. */
public interface Emitter {
    boolean isDisposed();

    void onError(Throwable error);

    void dispose();
}
