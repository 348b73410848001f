// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The SDK's request factory, as the executor field names it. */
public final class RequestExecutor extends RequestFactory {
}
