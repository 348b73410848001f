// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Releases what a view session holds. */
public interface ViewDisposable {
    void dispose();
}
