// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Collects the headers of a request. */
public final class HeaderCollector {
    public final okhttp3.Headers.Builder headers = new okhttp3.Headers.Builder();
}
