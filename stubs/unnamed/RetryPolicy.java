// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Retries a request after refreshing the authorization. */
public final class RetryPolicy {
    public Object authService;
}
