// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The payment store's preferences storage. */
public final class StorageHandle {
    public PrefsWrapper wrapper;
}
